/*
 * Fills the screen with FullScreenContainer and hosts DynamicLoadingScreen inside it. Both get the
 * same theme, and the loading screen also gets the slider state. Because it is an extension on
 * AnimatedVisibilityScope, it can only be called from inside an animated-visibility content block.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.DynamicLoadingScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.FullScreenContainer

@Composable
private fun AnimatedVisibilityScope.AnimatedFullScreenContent(
    themeProvider: ThemeProvider,
    sliderState: CollapsedSliderState,
) {
    FullScreenContainer(
        themeProvider,
    ) {
        DynamicLoadingScreen(
            themeProvider = themeProvider,
            sliderState = sliderState,
        )
    }
}
