/*
 * Callable object that feeds the state's current value and a decoded constant into insertAtCursor.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorG : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // Whatever insertAtCursor returns becomes the state's new value.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuOm"))
  }
}
