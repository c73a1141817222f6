/*
 * Reads the current text on each call.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class PhoneLengthCheck(
    val textState: MutableState<TextFieldValue>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val text = textState.value.text
        val containsNonDigit = text.any { !it.isDigit() }
        // Returns true only for exactly ten digits; empty text, nine digits or any non-digit gives
        // false.
        return !containsNonDigit && text.length == 10
    }
}
