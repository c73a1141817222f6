/*
 * Lays out the payment screen body as two calls in order. The main section gets the decoded title,
 * the debt, the slider state and the confirm handler. The footer follows and lists the payment
 * detail rows. As a composable lambda object, it holds all of its inputs from construction.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import app.strings.StringDecoder

internal class PaymentContentLayoutContent(
    private val themeProvider: ThemeProvider,
    private val debtPayment: DebtPaymentModel,
    private val sliderState: CollapsedSliderState,
    private val onConfirm: () -> Unit,
    private val paymentModel: DebtPaymentModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.MainContent(
            title = StringDecoder.decode("GMrT"),
            themeProvider = themeProvider,
            debtPayment = debtPayment,
            sliderState = sliderState,
            onConfirm = onConfirm
        )
        // The footer reads its detail list from paymentModel, not from the debtPayment given to
        // the main section. Callers may pass one model for both or two different ones.
        ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.FooterContent(
            steps = StringDecoder.decode("GMru"),
            lastPaymentDetailModelList = paymentModel.paymentDetailData,
            themeProvider = themeProvider
        )
    }
}
