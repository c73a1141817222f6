/*
 * Wraps a confirmation callback so a PAYMENT_CONFIRMED analytics event is logged before the
 * callback runs. The event payload is mapped from the payment detail data and total debt of a
 * success state captured at construction.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.debt.DebtAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel

/**
 * Logs the payment confirmation analytics event, then runs the confirmation callback.
 */
internal class PaymentConfirmedAnalyticsAction(
    private val analyticsHelper: AnalyticsHelper,
    private val successState: UiState.Success<DebtPaymentModel>,
    private val onConfirmed: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Values come from the captured Success instance, so later UI state changes are not
        // reflected in this object's events.
        analyticsHelper.log(
            DebtEvent.PAYMENT_CONFIRMED,
            DebtAnalyticsMapper.mapPaymentConfirmed(
                successState.data.paymentDetailData,
                successState.data.totalDebt
            )
        )
        // This runs only after log returns, so if logging throws, the confirmation callback is
        // skipped.
        onConfirmed()
    }
}
