/*
 * Holds every argument ConfirmationScreen needs and passes them on by name when invoked. This lets
 * the screen be handed around as a single value and rendered later. Analytics, theming, UI state,
 * slider state and both callbacks all come from the constructor.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.ConfirmationScreen

class ConfirmationScreenContent(
    private val analyticsHelper: AnalyticsHelper,
    private val onBack: () -> Unit,
    private val uiState: UiState,
    private val sliderState: CollapsedSliderState,
    private val onContinue: () -> Unit,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        ConfirmationScreen(
            analyticsHelper = analyticsHelper,
            onBack = onBack,
            uiState = uiState,
            sliderState = sliderState,
            onContinue = onContinue,
            themeProvider = themeProvider
        )
    }
}
