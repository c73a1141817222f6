/*
 * Runs a debt recovery through the payment view model. It creates a recovery, stores its id in
 * recoveryId, fetches that recovery's status and emits one payment event for each outcome. On
 * success it first marks the payment method as last used and refreshes transport certificates for
 * that method and bank. The voucher fetcher later reads recoveryId, so a voucher can only be
 * requested for a recovery after this flow has stored its id.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import app.strings.StringDecoder

internal suspend fun debtRecoveryFlow(viewModel: PaymentViewModel) {
    viewModel.recoveryId = viewModel.createDebtRecoveryUseCase.invoke()

    when (viewModel.getDebtRecoveryStatusUseCase.invoke(viewModel.recoveryId)) {
        DebtRecoveryResponse.DebtRecoveryStatusResponse.SUCCESS -> {
            // This cast expects the UI state to already be a Success holding a DebtPaymentModel;
            // any other state makes the cast throw.
            val paymentData = ((viewModel._uiState.value as UiState.Success<*>).data as DebtPaymentModel)
            val paymentMethodId = paymentData.paymentDetailData.paymentMethodId
            viewModel.updateLastUsedAccountUseCase(paymentMethodId)
            viewModel.updateRemoteTransportCertsByAccountUseCase(
                paymentMethodId,
                paymentData.paymentDetailData.bankId,
            )
            viewModel._eventFlow.emit(value = PaymentEvent.ShowPaymentSuccess)
        }
        DebtRecoveryResponse.DebtRecoveryStatusResponse.PENDING -> viewModel._eventFlow.emit(
            value = PaymentEvent.ShowPaymentPending(
                errorState = ErrorState.DebtPaymentPending(
                    message = StringDecoder.decode("GMMs"),
                ),
            ),
        )
        // FAILED still emits ShowPaymentPending, but it carries a PaymentError state instead of
        // DebtPaymentPending.
        DebtRecoveryResponse.DebtRecoveryStatusResponse.FAILED -> viewModel._eventFlow.emit(
            PaymentEvent.ShowPaymentPending(
                errorState = ErrorState.PaymentError(
                    message = StringDecoder.decode("GMMd"),
                ),
            ),
        )
    }
}
