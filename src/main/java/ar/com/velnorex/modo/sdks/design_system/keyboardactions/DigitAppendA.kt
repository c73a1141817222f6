/*
 * Callable object that passes a string state, plus one fixed argument, to appendDigit.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendA : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // The literal is decoded again on every call; nothing is cached here.
    appendDigit(state, StringDecoder.decode("GuOT"))
  }
}
