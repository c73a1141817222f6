/*
 * Callable object calling insertAtCursor with the state's current value and a fixed decoded
 * argument.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorC : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // The result overwrites the state's value in one step.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOu"))
  }
}
