/*
 * Draws a screen header with a back button and a title, inflated from header_view and first set up
 * from XML attributes for the title text, font size, back icon and tint. setThemeStyle and
 * setTitle then restyle it in code, looking the child views up by id on each call. Both keep the
 * existing title when given a blank string. getBackButton and getTitle expose the children so
 * callers can attach listeners or read the text.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.presentation.base.applyTextStyle
import app.strings.StringDecoder

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.header_view, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView)
        try {
            val backButtonColor = typedArray.getColor(R.styleable.HeaderView_colorBackButtonHeader, 0)
            val backButtonIcon = typedArray.getResourceId(R.styleable.HeaderView_android_src, 0)

            val backButton = findViewById<ImageView>(R.id.back_button_image_view)
            val title = findViewById<TextView>(R.id.text_view_title_header)

            backButton.contentDescription = context.getString(R.string.buttonBack)
            // Screen readers reach the title after the back button, whatever the order in the
            // layout.
            title.accessibilityTraversalAfter = backButton.id
            title.text = typedArray.getText((R.styleable.HeaderView_text))
            title.textSize = typedArray.getFloat(R.styleable.HeaderView_fontSize, 0f)
            // The icon and its tint are applied only when the src attribute names a resource.
            // Otherwise the layout's own drawable and color stay.
            if (backButtonIcon != 0) {
                backButton.setImageDrawable(AppCompatResources.getDrawable(context, backButtonIcon))
                backButton.setColorFilter(backButtonColor)
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun getBackButton(): ImageView? = findViewById(R.id.back_button_image_view)

    fun getTitle(): TextView = findViewById(R.id.text_view_title_header)

    /**
     * backgroundColor defaults to 0, a fully transparent color, so a call that omits it clears the
     * header's background color.
     */
    fun setThemeStyle(
        @ColorInt itemColors: Int,
        @ColorInt backgroundColor: Int = 0,
        fontType: String,
        fontSize: Float,
        title: String = StringDecoder.decode("Gsdtl")
    ) {
        val backButton = findViewById<ImageView>(R.id.back_button_image_view)
        val textView = findViewById<TextView>(R.id.text_view_title_header)

        if (title.isNotBlank()) {
            textView.text = title
        }

        backButton.setColorFilter(itemColors)
        this.setBackgroundColor(backgroundColor)
        textView?.applyTextStyle(itemColors, fontType, fontSize)

    }

    fun setTitle(titleHeader: String) {
        val textView = findViewById<TextView>(R.id.text_view_title_header)

        // A blank or whitespace-only title leaves the current text in place instead of emptying
        // the header.
        if (titleHeader.isNotBlank()) {
            textView.text = titleHeader
        }
    }
}
