/*
 * Supplies the success state's animated-visibility content as a reusable object holding only the
 * theme.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.FullScreenContainer

internal class SuccessAnimatedContent(
    private val themeProvider: ThemeProvider
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The container is given an empty content block, so only what FullScreenContainer itself
        // renders appears.
        FullScreenContainer(themeProvider = themeProvider) {}
    }
}
