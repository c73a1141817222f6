/*
 * Callable object that replaces the text field state's value with whatever deleteAtCursor returns
 * for its current value.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.deleteAtCursor

public object DeleteAtCursorAction : (MutableState<TextFieldValue>) -> Unit {
  public override fun invoke(state: MutableState<TextFieldValue>) {
    state.value = deleteAtCursor(state.value)
  }
}
