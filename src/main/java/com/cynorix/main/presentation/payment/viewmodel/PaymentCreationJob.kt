/*
 * Creates a payment by sending the request together with fingerprint data built from the login
 * type and the payment challenge type. The resulting flow's loading, completion, error and
 * response states are routed into the pending-payment view model.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.data.provider.CreatePaymentFingerprintAggregationsProvider
import com.cynorix.main.presentation.model.SecurePaymentLoginMapper
import com.cynorix.main.utils.ChallengeFlowName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class PaymentCreationJob(
    private val viewModel: PaymentPendingViewModel,
    private val request: PaymentsRequest,
    private val paymentId: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * flowOn moves only the repository flow to Dispatchers.IO, so onStart, onCompletion and the
     * handlers run in the caller's context. Because catch comes after onCompletion, the completion
     * handler sees the failure cause before catch handles it. catch does not cover errors thrown
     * inside the collector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.walletRepository.createNewPayment(
            CreatePaymentFingerprintAggregationsProvider(
                SecurePaymentLoginMapper.map(viewModel.sessionManager.loginType),
                viewModel.challengeManager.getType(ChallengeFlowName.PAYMENT.rawValue).toString(),
                ).provide(),
            request,
        )
            .flowOn(Dispatchers.IO)
            .onStart(SetLoadingStateCollector(viewModel))
            .onCompletion(InitStateErrorHandler(viewModel))
            .catch(PaymentErrorHandler(viewModel, request, paymentId))
            .collect(PaymentPendingResponseCollector(scope, viewModel))
    }
}
