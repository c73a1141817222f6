/*
 * Draws the alias/CBU screen heading from a string resource, using the theme's light text color
 * and bold h4 style.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

class AliasCbuTitle(private val themeProvider: ThemeProvider) {
  @Composable
  operator fun invoke() {
    // Because stringResource is used, the text follows the device locale and must be resolved
    // inside a composable.
    Text(
        text = stringResource(R.string.alias_cbu_screen_title),
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold)
  }
}
