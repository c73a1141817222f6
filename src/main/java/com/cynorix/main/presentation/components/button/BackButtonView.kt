/*
 * Provides a back button view that inflates its own layout and shows one image. The image is
 * styled from XML attributes at construction and restyled later through the public setters.
 * setIcon swaps the drawable, and the setColorFilter overloads recolor it, one of them first
 * loading the image from a URL. Every method looks up the same image view by id each time instead
 * of keeping it in a field.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.cynorix.main.R

class BackButtonView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    init
    {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?)
    {
        inflate(context, R.layout.back_button_view, this)

        // The typed array is recycled in the finally block, so it is released even if reading an
        // attribute throws.
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BackButtonView)
        try
        {
            val backButtonColor = styledAttrs.getColor(R.styleable.BackButtonView_colorBackButton, 0)
            val iconButtonIcon = styledAttrs.getResourceId(R.styleable.BackButtonView_android_src, 0)

            val imageView = findViewById<ImageView>(R.id.back_button_image_view)
            // Without an android:src attribute, the layout's own image and tint stay as they are.
            // A missing colorBackButton yields 0, a transparent tint that leaves the icon
            // unchanged under the default SRC_ATOP mode.
            if (iconButtonIcon != 0)
            {
                val drawable: Drawable? = AppCompatResources.getDrawable(context, iconButtonIcon)
                imageView.setImageDrawable(drawable)
                imageView.setColorFilter(backButtonColor)
            }
        }
        finally
        {
            styledAttrs.recycle()
        }
    }

    fun setColorFilter(context: Context, url: String, colorFilter: String)
    {
        val imageView = findViewById<ImageView>(R.id.back_button_image_view)
        val imageLoader = Coil.imageLoader(imageView.context)
        // The request is enqueued and loads asynchronously, so the tint below is applied before
        // the picture arrives.
        val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        imageLoader.enqueue(request)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, and that
        // exception is not caught here.
        imageView.setColorFilter(Color.parseColor(colorFilter))
    }

    fun setColorFilter(colorFilter: String)
    {
        val imageView = findViewById<ImageView>(R.id.back_button_image_view)
        imageView.setColorFilter(Color.parseColor(colorFilter))
    }



    fun setIcon(icon: Int)
    {
        val imageView = findViewById<ImageView>(R.id.back_button_image_view)
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, icon))

    }
}
