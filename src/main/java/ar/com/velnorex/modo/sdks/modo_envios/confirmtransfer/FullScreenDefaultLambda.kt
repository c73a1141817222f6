/*
 * Composable body for an animated-visibility block that shows FullScreenContainer with the given
 * theme provider and the content returned by fullScreenDefaultContent(), leaving the container's
 * other parameters at their defaults; the scope parameter is unused.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.FullScreenContainer
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.fullScreenDefaultContent

class FullScreenDefaultLambda(private val themeProvider: ThemeProvider) : @Composable AnimatedVisibilityScope.() -> kotlin.Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        FullScreenContainer(themeProvider = themeProvider, content = fullScreenDefaultContent())
    }
}
