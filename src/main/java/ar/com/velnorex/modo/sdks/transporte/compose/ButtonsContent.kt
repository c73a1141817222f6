/*
 * Holds a theme provider and two click callbacks, and when invoked as composable content renders
 * Buttons with them, primary first.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.Buttons

internal class ButtonsContent(
    private val provider: ThemeProvider, private val onPrimary: () -> Unit, private val onSecondary: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Buttons(provider, onPrimary, onSecondary)
  }
}
