/*
 * Callable object handing the given string state to appendDigit with a constant second argument.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendB : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // The argument is decoded from its literal each time this runs.
    appendDigit(state, StringDecoder.decode("GuOZ"))
  }
}
