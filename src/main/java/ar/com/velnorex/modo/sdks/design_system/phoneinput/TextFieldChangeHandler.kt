/*
 * A text field change callback: edits of up to 10 characters are stored, selection included, and
 * reported through onChange; longer ones are dropped, leaving state unchanged.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldChangeHandler(
    private val state: MutableState<TextFieldValue>,
    private val onChange: (String) -> Unit,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(newValue: TextFieldValue) {
        val text = newValue.text
        if (text.length <= 10) {
            state.value = newValue
            onChange(text)
        }
    }
}
