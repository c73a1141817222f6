/*
 * Builds a banner as a custom FrameLayout that inflates its own layout and gathers four required
 * children into a binding. If any child is missing, construction fails with an exception naming
 * that child's id. Optional XML attributes fill the icon, title and description. Public setters
 * then restyle the background, arrow, icon and texts through that binding.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.BannerViewBinding2
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2
import com.lorriria.sdk.nfc.restricted.utils.tintImageView

import app.strings.StringDecoder

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: BannerViewBinding2
    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added by hand, so the banner layout becomes the
        // single child of this FrameLayout.
        val view = inflater.inflate(R.layout.nfc_layout_banner_view, this, false)
        addView(view)
        // All child views are required; the id of the first missing one is reported
        binding = run {
            // Lookups run in order arrow, description, icon, title, and missingId always holds the
            // id currently being checked.
            var missingId = R.id.arrowImageView
            val arrowImageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (arrowImageView != null) {
                val rootLayout = view as ConstraintLayout
                missingId = R.id.description
                val descriptionView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (descriptionView != null) {
                    missingId = R.id.iconImageView
                    val iconImageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (iconImageView != null) {
                        missingId = R.id.title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (titleView != null) {
                            // The root ConstraintLayout is passed twice, so containerLayout and
                            // the root are the same view.
                            return@run BannerViewBinding2(
                                rootLayout, arrowImageView, rootLayout, descriptionView, iconImageView, titleView
                            )
                        }
                    }
                }
            }
            throw NullPointerException(
                StringDecoder.decode("GCatZ") + view.resources.getResourceName(missingId)
            )
        }
        // Must run after binding is assigned because init writes into the bound views.
        init(attrs)
    }
    private fun init(attrs: AttributeSet?) {
        // Without attributes, for example when built from code, the views keep their layout
        // defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NfcBannerView, 0, 0)
            val iconResId = typedArray.getResourceId(R.styleable.NfcBannerView_icon, 0)
            val title = typedArray.getString(R.styleable.NfcBannerView_title)
            val description = typedArray.getString(R.styleable.NfcBannerView_description)
            // Recycling is safe here because all three values are read beforehand.
            typedArray.recycle()
            // A resource id of 0 means the attribute was absent, so the layout's icon is kept.
            if (iconResId != 0) binding.iconImageView.setImageResource(iconResId)
            // An absent title or description is null, which clears any text the layout had.
            binding.title.text = title
            binding.description.text = description
        }
    }

    fun setBackgroundBannerColor(
        @ColorInt backgroundColor: Int, @ColorInt strokeColor: Int
    ) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(backgroundColor)
            // The stroke width is 1 pixel, not dp, so the border gets thinner on denser screens.
            setStroke(1, strokeColor)
            // The 20dp radius is converted to pixels so the corner rounding looks the same across
            // densities.
            cornerRadius = DimensionUtils2.dpToPx(binding.root.context, 20F)
        }
        // Since containerLayout is the root, this replaces the whole banner's background.
        binding.containerLayout.background = drawable
    }

    fun setArrowColor(@ColorInt color: Int) {
        binding.arrowImageView.setColorFilter(color)
    }

    fun setIconColors(
        @ColorInt color: Int, @ColorInt backgroundColor: Int
    ) {
        // tintImageView receives the foreground colour first and the background colour second.
        binding.iconImageView.tintImageView(color, backgroundColor)
    }

    fun setDescriptionProperties(
        font: String,
        @ColorInt color: Int
    ) {
        // The arguments are passed to applyTextStyle as colour then font, the reverse of this
        // method's parameter order.
        binding.description.applyTextStyle(color ,font )
    }

    fun setTitleProperties(
        font: String,
        @ColorInt color: Int
    ) {

        // Styles the title in the same way as the description, again passing colour before font.
        binding.title.applyTextStyle(color ,font )
    }

}
