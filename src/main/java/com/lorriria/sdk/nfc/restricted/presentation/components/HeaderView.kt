/*
 * Toolbar-style header with a back button, a centered title and an optional menu button.
 * Construction inflates the layout, reads XML attributes for the back icon, its tint, the title
 * and the title size, and wires the back button to the hosting activity's back dispatcher.
 * setHeaderProperties restyles every part at runtime and is also where the menu view is looked up,
 * so it must be called before displayMenuButton or setOnMenuClickListener.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.debounceClick

class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in setHeaderProperties; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuImageView: ImageView

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Attaches the header layout as children of this view, so the findViewById calls below
        // search it.
        inflate(context, R.layout.nfc_header_view, this)

        // The typed array is recycled in finally, so it is released even if a lookup in the block
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.NfcHeaderView).apply {
            try {
                // Missing attributes read as 0; a 0 image id leaves the layout's own icon and tint
                // untouched.
                val tintColor = getColor(R.styleable.NfcHeaderView_colorBackButtonHeader, 0)
                val image = getResourceId(R.styleable.NfcHeaderView_android_src, 0)
                val backButtonImage = findViewById<ImageView>(R.id.back_button_image_view)
                val textView =
                    findViewById<TextView>(R.id.text_view_title_header)

                backButtonImage.contentDescription =
                    this@HeaderView.context.getString(R.string.nfc_button_back)

                textView.text = getText(R.styleable.NfcHeaderView_text)
                // Uses the default 0f when fontSize is not set in XML.
                textView.textSize = getFloat(R.styleable.NfcHeaderView_fontSize, 0f)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

                if (image != 0) {
                    backButtonImage.setImageDrawable(AppCompatResources.getDrawable(context, image))
                    backButtonImage.setColorFilter(tintColor)
                }

                // Back taps go to the activity's back dispatcher, so registered back callbacks run
                // as they would for a system back press; with a non-activity context the tap does
                // nothing.
                getBackButton()?.setOnClickListener {
                    if (context is Activity && context != null) {
                        (context as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    fun displayMenuButton(display: Boolean) {
        menuImageView.isInvisible = !display
    }

    fun getBackButton() = findViewById<ImageView>(R.id.back_button_image_view)

    fun setHeaderProperties(
        itemsColors: Int,
        backgroundColor: Int,
        fontFamily: String,
        titleHeader: String
    ) {
        val backButton = findViewById<ImageView>(R.id.back_button_image_view)
        val headerTitle = findViewById<TextView>(R.id.text_view_title_header)
        menuImageView = findViewById(R.id.menu_image_view)

        setBackgroundColor(backgroundColor)

        backButton.setColorFilter(itemsColors)

        // A blank title keeps the text set from XML.
        if (titleHeader.isNotBlank()) headerTitle.text = titleHeader

        // The title gets the items color and the font family at a fixed size of 16.
        headerTitle.applyTextStyle(
            itemsColors,
            fontFamily,
            16f
        )
        menuImageView.setColorFilter(itemsColors)
    }

    /**
     * Makes the menu button visible and wraps the listener in debounceClick before attaching it;
     * setHeaderProperties must have run first.
     */
    fun setOnMenuClickListener(onClickListener: View.OnClickListener) {
        menuImageView.isVisible = true
        menuImageView.setOnClickListener(debounceClick { onClickListener.onClick(it) })
    }

}
