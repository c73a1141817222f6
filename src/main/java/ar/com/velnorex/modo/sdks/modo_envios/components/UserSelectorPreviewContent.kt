/*
 * Wraps a theme provider in a composable lambda object whose invocation renders
 * UserSelectorPreview with that theme.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.UserSelectorPreview

class UserSelectorPreviewContent(
    val themeProvider: ThemeProvider,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UserSelectorPreview(themeProvider)
    }

}
