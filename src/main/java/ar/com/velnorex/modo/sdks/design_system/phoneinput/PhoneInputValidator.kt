/*
 * Reads the text and focus state on each call and returns true for any non-digit, more than ten
 * characters, a leading '0', or a focused field.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class PhoneInputValidator(
    val textState: MutableState<TextFieldValue>,
    val hasFocus: MutableState<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val text = textState.value.text
        val contains = text.any { !it.isDigit() }
        // Unfocused "0123" gives true; unfocused empty text gives false.
        return contains || !(text.length <= 10 && text.firstOrNull() != '0' && !hasFocus.value)
    }
}
