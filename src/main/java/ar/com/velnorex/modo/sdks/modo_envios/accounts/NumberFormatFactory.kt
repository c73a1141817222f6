/*
 * Builds a new plain-number formatter on each call, with no grouping separators and at most two
 * fraction digits, where extra digits are truncated rather than rounded.
 */
package ar.com.velnorex.modo.sdks.modo_envios.accounts

import app.strings.StringDecoder
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object NumberFormatFactory : () -> NumberFormat {
    override fun invoke(): NumberFormat {
        return NumberFormat.getNumberInstance(Locale(StringDecoder.decode("GMwE"), StringDecoder.decode("GMwD"))).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
            roundingMode = RoundingMode.DOWN
            // With grouping off, 1234567 prints as one unbroken run of digits.
            isGroupingUsed = false
        }
    }
}
