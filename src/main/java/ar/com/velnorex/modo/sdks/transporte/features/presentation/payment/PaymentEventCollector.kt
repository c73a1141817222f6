/*
 * Collects payment events and turns each one into Compose state changes, navigation or a share
 * action. Every event first clears the processing flag. The success and payment-error branches
 * then suspend for a fixed pause before setting the done flag, so the collecting coroutine takes
 * the next event only after that pause. The flags are MutableState objects that the caller owns
 * and passes in, so writes here drive recomposition wherever they are read.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.VoucherShareHandler
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import app.strings.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Applies the payment events to the confirmation screen state
class PaymentEventCollector(
    private val errorMessageState: MutableState<ErrorState?>,
    private val analyticsHelper: AnalyticsHelper,
    private val voucherShareHandler: VoucherShareHandler,
    private val logger: Logger,
    private val navController: NavHostController,
    private val processingState: MutableState<Boolean>,
    private val successState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
    private val paymentErrorState: MutableState<Boolean>,
    private val shareErrorState: MutableState<Boolean>,
) : FlowCollector<PaymentEvent> {
    override suspend fun emit(value: PaymentEvent) {
        handleEvent(event = value)
    }

    private suspend fun handleEvent(event: PaymentEvent) {
        // Cleared before the branch, so every event, including share and retry, ends the
        // processing indicator.
        processingState.value = false
        when (event) {
            is PaymentEvent.ShowPaymentSuccess -> {
                successState.value = true
                // The success flag stays on its own for 1300 ms before done is set, and this call
                // does not return until then.
                delay(1300L)
                doneState.value = true
            }

            is PaymentEvent.ShowPaymentError -> {
                paymentErrorState.value = true
                delay(1500L)
                // The message and done are set only after the 1500 ms pause, so the payment error
                // flag shows alone first.
                errorMessageState.value = event.error
                doneState.value = true
            }

            is PaymentEvent.ShareVoucher -> {
                analyticsHelper.log(DebtEvent.PAYMENT_SUCCEEDED_SHARED)
                voucherShareHandler.shareVoucher(event.url) {
                    shareErrorState.value = true
                }
            }

            is PaymentEvent.ShareVoucherError -> {
                shareErrorState.value = true
                val error = event.error
                logger.error(StringDecoder.decode("GMMY"), error.message)
            }

            is PaymentEvent.ShowPaymentPending -> {
                // Pending sets only the message and never sets done, unlike success and payment
                // error.
                errorMessageState.value = event.error
            }

            is PaymentEvent.UnpaidPaymentError -> {
                errorMessageState.value = event.error
            }

            is PaymentEvent.RetryPayment -> {
                // Retry only pops the back stack and starts no new payment call.
                navController.popBackStack()
            }
        }
    }
}
