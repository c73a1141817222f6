/*
 * Inflates a progress layout into this ConstraintLayout, finds its description, loading animation
 * and title children, and keeps them in a binding that every later method uses. customize applies
 * the theme colours and fonts, loads and tints the loading animation and starts it, and sets the
 * default title from resources. setTitle and setDescription then replace the texts. Because
 * customize overwrites the title, a setTitle call made before customize is lost.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.ContentBinding
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.LottieColorizer

/**
 * Reusable progress view with title, description, and Lottie animation.
 */
internal class ProgressInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ContentBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.nfc_layout_progress_view, this, false)
        addView(root)
        // A missing child view is reported by its resource name
        val description = ViewBindings.findChildViewById<TextView>(root, R.id.description)
            ?: throw NullPointerException(
                StringDecoder.decode("GCaq") + root.resources.getResourceName(R.id.description)
            )
        val loadingLottie = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.loading_lottie)
            ?: throw NullPointerException(
                StringDecoder.decode("GCaq") + root.resources.getResourceName(R.id.loading_lottie)
            )
        val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)
            ?: throw NullPointerException(
                StringDecoder.decode("GCaq") + root.resources.getResourceName(R.id.title)
            )
        // The binding is built only after all three children are found, so its fields are never
        // null once construction finishes.
        binding = ContentBinding(root as ConstraintLayout, description, loadingLottie, title)
    }

    /**
     * Apply theme configuration to all UI elements.
     */
    fun customize(
        backgroundColor: Int,
        primaryDefault: Int,
        primaryLight: Int,
        fontColor: Int,
        titleFont: String,
        descriptionFont: String
    ) {
        with(binding) {
            // Background
            root.setBackgroundColor(backgroundColor)

            // Lottie animation with theme colors
            loadingLottie.setAnimation(R.raw.nfc_loading_lottie)
            // The animation resource is set before the colour helper is attached, and playback
            // starts only after both steps.
            LottieColorizer.applyColorsOnLoad(
                lottie = loadingLottie,
                primaryColorDefault = primaryDefault,
                primaryColorLight = primaryLight
            )
            loadingLottie.playAnimation()

            // Title
            title.text = context.getString(R.string.payment_fragment_progress_view_title)
            // Only the text colour and font are applied here, so a later setTitle call changes the
            // words but keeps this style.
            title.applyTextStyle(fontColor, titleFont)

            // Description
            description.applyTextStyle(fontColor, descriptionFont)
        }
    }

    /**
     * Set description text.
     */
    fun setDescription(description: String) {
        this.binding.description.text = description
    }

    /**
     * Set title text.
     */
    fun setTitle(title: String) {
        // Call this after customize, because customize replaces the title text with the default
        // string.
        this.binding.title.text = title
    }

}
