/*
 * Text change listener that cuts new input to maxLength characters, stores the result with its
 * selection in textState, and then reports the cut text through onValueChange.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler(
    private val maxLength: Int,
    private val textState: MutableState<TextFieldValue>,
    private val onValueChange: ((String) -> Unit)?
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // For example, a maxLength of 5 turns the pasted text "abcdefg" into "abcde".
        val truncated = newValue.text.take(maxLength)

        textState.value = newValue.copy(text = truncated)
        onValueChange?.invoke(textState.value.text)
    }
}
