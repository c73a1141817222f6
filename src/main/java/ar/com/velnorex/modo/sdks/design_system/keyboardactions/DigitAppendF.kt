/*
 * Callable object passing the string state and a constant decoded argument to appendDigit.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendF : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // Decodes its literal each time instead of holding the result.
    appendDigit(state, StringDecoder.decode("GuOY"))
  }
}
