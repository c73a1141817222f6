/*
 * Callable object rewriting a text field state via insertAtCursor and one fixed decoded string.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorH : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // The literal is decoded each time before the state is replaced.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOt"))
  }
}
