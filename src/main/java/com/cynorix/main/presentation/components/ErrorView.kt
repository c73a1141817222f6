/*
 * Shows an inline error box with an icon and a description, inflated from error_view and hidden
 * unless the isVisible attribute is set. Hiding uses INVISIBLE rather than GONE, so the box keeps
 * its space in the layout in both states. validateMinAmount checks an amount, fills in the message
 * through setDescription and toggles visibility. setThemeStyle recolors the text, background and
 * icon.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.base.setVectorDrawableColor

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var rootConstraintLayout: ConstraintLayout
    private lateinit var textView: TextView
    private lateinit var imageView: ImageView

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The layout is attached to this view, so the returned view is this ErrorView and the id
        // lookups find the inflated children.
        val view = View.inflate(context, R.layout.error_view, this)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ErrorView)

        try {
            val isVisible = typedArray.getBoolean(R.styleable.ErrorView_isVisible, false)

            rootConstraintLayout = view.findViewById(R.id.rootErrorView)
            textView = view.findViewById(R.id.tv_description)
            imageView = view.findViewById(R.id.error_view_drawable)

            // Ajustamos la visibilidad de acuerdo al atributo
            rootConstraintLayout.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        } finally {

            // Recycling in finally releases the TypedArray even when a lookup throws.
            typedArray.recycle()
        }
    }

    private fun setDescription(description: String, textDescriptionAccessibility: String) {
        textView.text = description
        textView.contentDescription = textDescriptionAccessibility
        setVisibility(true)
        // The focus event makes screen readers announce the new message, which they read from the
        // separate accessibility description.
        textView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * The background is recolored only when it is a VectorDrawable. Any other background keeps its
     * colors, while the text and icon still change.
     */
    fun setThemeStyle(
        @ColorInt textColor: Int,
        textFontFamily: String,
        @ColorInt backgroundColor: Int,
        @ColorInt strokeBackgroundColor: Int,
        @ColorInt imageViewColor: Int
    ) {
        textView.applyTextStyle(textColor, textFontFamily)

        (rootConstraintLayout.background as? VectorDrawable)?.let { drawable ->
            drawable.setVectorDrawableColor(backgroundColor, strokeBackgroundColor)
        }

        imageView.setColorFilter(imageViewColor)
    }

    fun setVisibility(isVisible: Boolean) {
        rootConstraintLayout.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun validateMinAmount(value: Double) {
        // Zero counts as valid, as does anything strictly above 5.0. So 0.0 and 5.5 hide the
        // error, while 3.0, 5.0 and any negative value show it.
        val isValidAmount = value == 0.0 || value > 5.0

        if (!isValidAmount) {
            setDescription(
                context.getString(R.string.minAmountAllowed),
                context.getString(R.string.error_view_content_description_el_monto_minimo_para_pagar_debe_ser_mayor_a_5_pesos)
            )
        }

        // This runs in both cases, so a valid value also hides a message left over from an earlier
        // invalid one.
        setVisibility(!isValidAmount)
    }

}
