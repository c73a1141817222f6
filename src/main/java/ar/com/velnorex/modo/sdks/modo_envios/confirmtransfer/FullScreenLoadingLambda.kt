/*
 * Animated-visibility body that shows FullScreenContainer in its loading, not-success form, using
 * as content a LoadingContentLambda that draws LoadingContainer from the slider state; the scope
 * parameter is unused.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.FullScreenContainer

class FullScreenLoadingLambda(private val themeProvider: ThemeProvider, private val sliderState: CollapsedSliderState) : @Composable AnimatedVisibilityScope.() -> kotlin.Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // A new LoadingContentLambda wraps the same slider state on each recomposition.
        FullScreenContainer(isLoading = true, isSuccess = false, themeProvider = themeProvider, content = LoadingContentLambda(sliderState))
    }
}
