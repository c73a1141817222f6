/*
 * Callback that cuts incoming text to maxLength, replaces the field value with it and reports the
 * cut text.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextLimitHandler(
    private val maxLength: Int,
    private val state: MutableState<TextFieldValue>,
    private val onValueChange: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        val limitedText = newText.take(maxLength)
        // Rebuilding the value puts the cursor at the end; with maxLength 10 a 12-character paste
        // keeps its first 10.
        state.value = TextFieldValue(limitedText, TextRange(limitedText.length))
        onValueChange(limitedText)
    }
}
