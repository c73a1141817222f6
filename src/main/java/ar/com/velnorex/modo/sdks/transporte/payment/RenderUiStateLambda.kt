/*
 * Captures the arguments of RenderUiState, including analytics helper, current UI state, theme,
 * slider state and retry callback, and replays that composable call on every invoke. The UiState
 * is fixed at construction, so showing a different loading, success or error state needs a new
 * instance.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.RenderUiState

/**
 * Runs RenderUiState again with the captured arguments.
 */
class RenderUiStateLambda(
    private val analyticsHelper: AnalyticsHelper,
    private val uiState: UiState<DebtPaymentModel>,
    private val themeProvider: ThemeProvider,
    private val sliderState: CollapsedSliderState,
    private val onRetry: () -> Unit
) {
    /**
     * Must be called from composition.
     */
    @Composable
    operator fun invoke() {
        // The sliderState field is forwarded as collapsedSliderState, and onRetry is passed
        // unwrapped, so retry behaviour is whatever the caller supplied.
        RenderUiState(
            analyticsHelper = analyticsHelper,
            uiState = uiState,
            themeProvider = themeProvider,
            collapsedSliderState = sliderState,
            onRetry = onRetry
        )
    }
}
