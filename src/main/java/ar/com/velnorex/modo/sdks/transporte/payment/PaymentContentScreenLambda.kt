/*
 * Holds the model, modifier, theme, slider state and confirm callback, and forwards them all by
 * name to PaymentContentScreen when invoked from a composable.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentContentScreen

class PaymentContentScreenLambda(
    private val model: DebtPaymentModel,
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val sliderState: CollapsedSliderState,
    private val onConfirm: () -> Unit,
) {
    /**
     * No state is remembered here, so each recomposition calls PaymentContentScreen with the same
     * stored values.
     */
    @Composable
    operator fun invoke() {
        PaymentContentScreen(
            model = model,
            modifier = modifier,
            themeProvider = themeProvider,
            sliderState = sliderState,
            onConfirm = onConfirm
        )
    }
}
