/*
 * Callable object using insertAtCursor to rewrite a TextFieldValue state with a constant argument.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.inputphone.insertAtCursor
import app.strings.StringDecoder

public object PhoneInsertCursorF : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    // StringDecoder runs per call; the whole value is swapped in a single assignment.
    state.value = insertAtCursor(state.value, StringDecoder.decode("GuO5"))
  }
}
