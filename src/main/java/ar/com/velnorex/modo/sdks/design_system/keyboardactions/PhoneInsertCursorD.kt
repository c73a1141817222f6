/*
 * Callable object that passes a TextFieldValue state and a constant string to insertAtCursor.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorD : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // Decoding runs every invocation, then the returned value replaces the old one.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOv"))
  }
}
