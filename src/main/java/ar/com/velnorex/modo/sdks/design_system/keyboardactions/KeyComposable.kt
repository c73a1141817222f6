/*
 * Wraps the Key composable in a plain object whose four stored arguments are replayed unchanged on
 * each call.
 */
package ar.com.velnorex.modo.sdks.design_system.keyboardactions

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Key
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Re-runs the Key composable with the captured arguments when its scope recomposes. */
public class KeyComposable(
  public val enabled: Boolean?,
  public val pressed: Boolean,
  public val key: Key,
  public val themeProvider: ThemeProvider,
) {
  /**
   * Must run inside a composable context; enabled is forwarded as is, even when null.
   */
  @Composable
  public operator fun invoke(): Unit {
    Key(
      enabled = enabled,
      pressed = pressed,
      key = key,
      themeProvider = themeProvider
    )
  }
}
