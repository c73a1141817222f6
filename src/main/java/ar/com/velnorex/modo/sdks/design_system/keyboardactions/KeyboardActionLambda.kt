/*
 * Zero-argument callable that runs keyboardAction for one key, giving it the shared text and
 * cursor states and the onAction callback.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Key
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.keyboardAction
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.keyboardKeys

public class KeyboardActionLambda(
  public val key: Key,
  public val keyIndex: Int,
  public val valueState: MutableState<TextFieldValue>,
  public val cursorState: MutableState<Int>,
  public val enabled: Boolean?,
  public val onAction: (String) -> Unit,
) : () -> Unit {
  public override fun invoke(): Unit {
    // keyboardKeys is indexed at each invocation, not at construction, so keyIndex must address an
    // entry in it whenever this runs.
    keyboardAction(
      enabled = enabled,
      onAction = onAction,
      key = key,
      keyboard = keyboardKeys[keyIndex],
      inputState = valueState,
      cursorPosition = cursorState
    )
  }
}
