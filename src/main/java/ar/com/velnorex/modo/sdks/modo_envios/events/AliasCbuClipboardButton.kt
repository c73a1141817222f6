/*
 * Draws the clipboard paste button beside the alias/CBU input. It reads the composition's
 * clipboard manager and passes it, a 22-character limit, the view model's error flag and input
 * value, and a paste handler into ClipBoardTextButton, tinted with the theme's black.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.ClipBoardTextButton
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

class AliasCbuClipboardButton(
  private val viewModel: AliasCBUViewModel,
  private val themeProvider: ThemeProvider,
  private val isValidInput: Boolean,
  private val analytics: AliasCBUAnalytics
) {
  @Composable
  operator fun invoke() {
    // The clipboard manager comes from a composition local, so it can only be read here inside the
    // composable invoke, not in the constructor.
    val clipboardManager = LocalClipboardManager.current
    // Recomposition builds a new AliasCbuPasteHandler each time, using the isValidInput flag fixed
    // when this button was built.
    ClipBoardTextButton(
        clipboardManager = clipboardManager,
        maxLength = 22,
        onPasted = AliasCbuPasteHandler(
          viewModel = viewModel,
          isValidInput = isValidInput,
          analytics = analytics
        ),
        hasError = viewModel.forceErrorHelper,
        inputValue = viewModel.aliasCBUValue,
        tint = themeProvider.colors.black
    )
  }
}
