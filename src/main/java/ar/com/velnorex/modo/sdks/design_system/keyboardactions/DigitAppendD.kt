/*
 * Callable object delegating to appendDigit with the caller's string state and a constant value.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendD : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // The constant comes from decoding this literal on each call.
    appendDigit(state, StringDecoder.decode("GuOo"))
  }
}
