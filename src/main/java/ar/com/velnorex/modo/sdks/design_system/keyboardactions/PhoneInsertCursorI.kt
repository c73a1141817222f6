/*
 * Callable object that sets a TextFieldValue state to insertAtCursor's result for a constant
 * string.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorI : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // One assignment both reads the old value and stores the new one.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOR"))
  }
}
