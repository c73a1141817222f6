/*
 * Holds helper extensions for NFC screens: text styling, Lottie layer recoloring, card labels,
 * drawable corners and strokes, and showing the keyboard. applyTextStyle calls createTypeface,
 * which builds an asset path from a decoded prefix plus the font name passed through
 * addFontFileExtensionIfNecessary.
 */
package com.lorriria.sdk.nfc.restricted.presentation.base

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.data.model.carrousel.CarouselPaymentMethod
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2
import app.strings.StringDecoder

fun String.addFontFileExtensionIfNecessary(): String {
    val fontExtension = StringDecoder.decode("GCQG")
    // The check matches the extension anywhere in the name, not only at the end.
    return if (!this.contains(fontExtension)) {
        this + fontExtension
    } else {
        this
    }
}

fun LottieAnimationView.addValueCallBackColor(keyPathList: List<KeyPath>, color: Int) {
    // Registers one callback per key path, each returning the same fixed value; an empty list
    // changes nothing.
    keyPathList.forEach {
        addValueCallback(it, LottieProperty.COLOR) {
            color
        }
    }
}

fun LottieAnimationView.addValueCallBackColorFilter(
    keyPathList: List<KeyPath>,
    colorFilter: ColorFilter
) {
    keyPathList.forEach {
        addValueCallback(it, LottieProperty.COLOR_FILTER) {
            colorFilter
        }
    }
}

fun TextView.applyTextStyle(
    textColor: Int?,
    fontFamily: String?,
    fontSize: Float? = null
) {
    // A null argument leaves that attribute unchanged; the size is in scaled pixels.
    fontSize?.let { setTextSize(COMPLEX_UNIT_SP, it) }
    textColor?.let { setTextColor(it) }
    fontFamily?.let {
        val typeface = createTypeface(context, it)
        setTypeface(typeface)
    }
}

fun createTypeface(context: Context, fontFamily: String): Typeface {
    var path = StringDecoder.decode("GCQC")
    path += fontFamily.addFontFileExtensionIfNecessary()
    return Typeface.createFromAsset(context.assets, path)
}

fun Context.formatCard(paymentMethod: CardEntity): String {
    val nameCard = paymentMethod.bank
    val lastDigits = paymentMethod.lastDigits
    val typeCard =
        if (paymentMethod.cardType == CarouselPaymentMethod.Companion.creditCardType()) {
            getString(R.string.nfc_card_type_credit)
        } else {
            getString(R.string.nfc_card_type_debit)
        }
    return "$nameCard $typeCard・$lastDigits"
}

fun pxToSp(context: Context, px: Float): Float {
    // scaledDensity includes the font scale, e.g. 30 px at 3.0 gives 10 sp.
    return px / context.resources.displayMetrics.scaledDensity
}

fun GradientDrawable.setRadiusAndStroke(
    radiusTop: Float,
    radiusBottom: Float,
    width: Int,
    strokeColor: Int
) {
    // Values are x/y pairs clockwise from top-left, so the first four round the top corners and
    // the last four round the bottom corners.
    cornerRadii = floatArrayOf(
        radiusTop, radiusTop,
        radiusTop, radiusTop,
        radiusBottom, radiusBottom,
        radiusBottom, radiusBottom
    )
    setStroke(width, strokeColor)
}

fun GradientDrawable.setRadiusFromJson(
    radius: Float,
    context: Context,
    width: Int,
    color: Int
) {
    // The radius is converted from dp, while width is passed on unchanged in pixels.
    cornerRadius = DimensionUtils2.dpToPx(context, radius)
    setStroke(width, color)
}

fun View.showKeyboard() {
    // The view is focused first because the keyboard is shown for the focused view.
    requestFocus()
    val inputMethodManager = context.getSystemService(StringDecoder.decode("GCQS")) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
