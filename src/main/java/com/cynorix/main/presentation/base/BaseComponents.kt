/*
 * Top-level view helpers: loading typefaces from app assets by name, building Compose font
 * families, formatting a card label, detecting a spoken-feedback screen reader and tinting
 * drawables. applyTextStyle goes through createTypeface, which in turn ensures the file suffix
 * with addFontFileExtensionIfNecessary.
 */
package com.cynorix.main.presentation.base

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.cynorix.main.R
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * Appends the suffix only when the name doesn't already contain it, so applying it twice gives the
 * same result as once.
 */
fun String.addFontFileExtensionIfNecessary(): String =
    if (this.contains("GssQ")) this else "${this}GssQ"

/**
 * A null argument leaves that property unchanged; fontSize is applied in sp.
 */
fun TextView.applyTextStyle(textColor: Int?, fontFamily: String? = null, fontSize: Float? = null) {
    fontSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    textColor?.let { setTextColor(it) }
    fontFamily?.let {
        typeface = createTypeface(context, it)
    }
}

/**
 * Label is bank, localized card type, then last digits; bank Alpha, a credit card and digits 4321
 * give "Alpha", the credit string, "・4321". Any type other than CREDIT shows as debit.
 */
fun Context.formatCard(paymentMethod: CardsCard): String {
    val cardName = paymentMethod.bank
    val debitCreditType =
        getString(if (paymentMethod.cardType == PaymentMethod.CREDIT) R.string.credit else R.string.debit)
    val paymentMethodId = paymentMethod.lastDigits
    return "$cardName $debitCreditType・$paymentMethodId"
}

/**
 * The path is a fixed prefix plus the name with its suffix ensured; unlike setFontProperty, a
 * failing load is not caught here.
 */
fun createTypeface(context: Context, fontFamily: String): Typeface {
    val fontPath = "Gss3${fontFamily.addFontFileExtensionIfNecessary()}"
    return Typeface.createFromAsset(context.assets, fontPath)
}

fun getFontFamily(
    fontName: String,
    assetManager: AssetManager,
    weight: FontWeight
): FontFamily =
    FontFamily(Font(fontName.getFontFileName(), assetManager, weight = weight))

/**
 * Wraps the name in a fixed prefix and one of two suffixes, chosen by whether the name already
 * contains a marker.
 */
fun String.getFontFileName(): String =
    "GssP$this${if (this.contains("Gssl")) "Gss2" else "Gssl"}"

fun Context.isScreenReaderOn(): Boolean {
    // True only when accessibility is enabled and at least one spoken-feedback service is active.
    val accessibilityManager = getSystemService("Gss1") as AccessibilityManager
    return accessibilityManager.isEnabled && accessibilityManager
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
}

/**
 * A null or empty font, or one that fails to load, falls back to Typeface.DEFAULT.
 */
fun Button.setFontProperty(font: String?) {
    font?.takeIf { it.isNotEmpty() }?.let {
        try { typeface = Typeface.createFromAsset(context.assets, it) } catch (e: Exception) { typeface = Typeface.DEFAULT }
    } ?: run { typeface = Typeface.DEFAULT }
}

fun VectorDrawable.setVectorDrawableColor(fillColor: Int, strokeColor: Int? = null) {
    // The tint is always set; a stroke color adds a SRC_IN color filter on top.
    setTint(fillColor)
    strokeColor?.let {
        setColorFilter(PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN))
    }
}

/**
 * Parses a color string.
 *
 * @param color color string to parse.
 * @return the parsed color int.
 */
fun tintView(color: String): Int = Color.parseColor(color)
