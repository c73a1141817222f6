/*
 * Captures the five arguments MainContent needs so the composable call can be handed around as an
 * object rather than an inline lambda. Every invoke passes the same captured values, so new inputs
 * require building a new instance.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.MainContent

/**
 * Runs MainContent again with the captured arguments.
 */
internal class MainContentLambda(
    private val title: String,
    private val themeProvider: ThemeProvider,
    private val debtPayment: DebtPaymentModel,
    private val sliderState: CollapsedSliderState,
    private val onConfirm: () -> Unit
) {
    /**
     * Must be called from composition, because invoke calls MainContent, which is itself
     * composable.
     */
    @Composable
    operator fun invoke() {
        // The sliderState field is passed as collapsedSliderState, and onConfirm is forwarded
        // unwrapped.
        MainContent(
            title = title,
            themeProvider = themeProvider,
            debtPayment = debtPayment,
            collapsedSliderState = sliderState,
            onConfirm = onConfirm
        )
    }
}
