/*
 * Stores every argument of the Keyboard composable so the call can be replayed later from a plain
 * object. inputState and cursorPosition are MutableState references held by the caller, so any
 * writes Keyboard makes through them land in those same objects.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Key
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Keyboard
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.KeyboardLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Re-runs the Keyboard composable with the captured arguments when its scope recomposes. */
public class KeyboardComposable(
  public val inputState: MutableState<TextFieldValue>,
  public val cursorPosition: MutableState<Int>,
  public val layout: KeyboardLayout,
  public val isUppercase: Boolean,
  public val enabled: Boolean?,
  public val height: Key,
  public val onAction: (String) -> Unit,
  public val themeProvider: ThemeProvider,
) {
  /**
   * Needs a composable context. The Key-typed height field goes straight through as Keyboard's
   * height parameter, and a null enabled is passed unchanged.
   */
  @Composable
  public operator fun invoke(): Unit {
    Keyboard(
      inputState = inputState,
      cursorPosition = cursorPosition,
      layout = layout,
      isUppercase = isUppercase,
      enabled = enabled,
      height = height,
      onAction = onAction,
      themeProvider = themeProvider
    )
  }
}
