/*
 * Runs payments discovery for a payment's QR value and total amount. The request runs on the IO
 * dispatcher, errors go to RewardsErrorLogger and responses go to RewardsResponseCollector.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.rewards.PaymentsDiscoveryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Lambda helper that runs the rewards/payments discovery flow.
 */
internal class PaymentsDiscoveryLambda(
    private val payment: Payment,
    private val viewModel: PaymentMethodsProcessingViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val flow = viewModel.postPaymentsDiscoveryUseCase(
            request = PaymentsDiscoveryRequest(
                payment.qrValue,
                payment.totalAmount
            )
        )
        val handler = RewardsErrorLogger(viewModel)
        // flowOn shifts only the use case flow above it. catch sees only upstream failures, and
        // collection stays on the caller's context.
        flow.flowOn(Dispatchers.IO)
            .catch { handler.invoke(this, it) }
            .collect(RewardsResponseCollector(viewModel))
    }
}
