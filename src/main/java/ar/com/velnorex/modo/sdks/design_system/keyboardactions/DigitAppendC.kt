/*
 * Callable object that forwards a string state and one fixed decoded value to appendDigit.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendC : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // Decoding happens per invocation; no result is stored.
    appendDigit(state, StringDecoder.decode("GuOM"))
  }
}
