/*
 * Wraps ErrorScreen as a (Composer, Int) -> Unit value, capturing the modifier, theme provider and
 * nav controller at construction and passing them through unchanged on every invoke.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorScreen

internal class ErrorScreenLambda(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val navController: NavController
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ErrorScreen(modifier, themeProvider, navController)
    }
}
