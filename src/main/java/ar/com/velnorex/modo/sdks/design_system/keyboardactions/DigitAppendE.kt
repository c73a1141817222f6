/*
 * Callable object that calls appendDigit on the supplied string state with a fixed value.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.appendDigit
import app.strings.StringDecoder

public object DigitAppendE : (MutableState<String>) -> Unit {
  public override fun invoke(state: MutableState<String>) {
    // The value is produced by StringDecoder on every invocation.
    appendDigit(state, StringDecoder.decode("GuOD"))
  }
}
