/*
 * Starts the payment screen's data load, then sends every event from the view model to a
 * PaymentEventCollector. That collector is built from the screen's loading, dialog and slider
 * flags, plus the analytics, voucher-sharing, logging and navigation helpers. Because the
 * collector holds these MutableState references, events change composable state directly.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.VoucherShareHandler
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentEventCollector
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

private suspend fun CollectPaymentEvents(
    viewModel: PaymentViewModel,
    loadingState: MutableState<Boolean>,
    analyticsHelper: AnalyticsHelper,
    voucherShareHandler: VoucherShareHandler,
    logger: Logger,
    navHostController: NavHostController,
    slideDialogState: MutableState<Boolean>,
    dynamicLoadingState: MutableState<Boolean>,
    sliderState: MutableState<Boolean>,
    errorDialogState: MutableState<Boolean>,
    successDialogState: MutableState<Boolean>,
) {
    // Data loading is started once, before the collect call suspends this coroutine. Events reach
    // the collector only while this coroutine stays active.
    viewModel.getData()

    // The event flow is a SharedFlow, so collecting it never returns.
    viewModel.eventFlow.collect(
        PaymentEventCollector(
            loadingState,
            analyticsHelper,
            voucherShareHandler,
            logger,
            navHostController,
            slideDialogState,
            dynamicLoadingState,
            sliderState,
            errorDialogState,
            successDialogState,
        ),
    )
}
