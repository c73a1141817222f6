/*
 * Callable object that updates a text field state through insertAtCursor with one fixed string.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorE : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // The new value is computed from the current one and written back.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOI"))
  }
}
