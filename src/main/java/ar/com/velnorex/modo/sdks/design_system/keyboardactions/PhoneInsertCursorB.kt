/*
 * Callable object that applies insertAtCursor to a text field state using a constant string.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorB : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // The string is decoded on each call; the state gets a fully replaced value.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOd"))
  }
}
