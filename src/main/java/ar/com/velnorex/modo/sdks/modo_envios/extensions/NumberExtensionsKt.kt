/*
 * Formats a Double with a decoded pattern using US symbols, with a period forced as the decimal
 * separator whatever the device locale.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import app.strings.StringDecoder

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Double.format() =
    DecimalFormat(StringDecoder.decode("GTsD"), DecimalFormatSymbols(Locale.US).apply {
        decimalSeparator = '.'
    }).format(this)
