/*
 * Callable object that applies appendDigit to a string state using one fixed argument.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendG : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // StringDecoder runs on every call to produce that argument.
    appendDigit(state, StringDecoder.decode("GuOE"))
  }
}
