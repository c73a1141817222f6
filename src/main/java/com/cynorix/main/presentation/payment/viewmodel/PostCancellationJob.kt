/*
 * Sends a cancellation for the payment's QR value and posts the repository result to
 * cancellationResponseResult. postValue allows this to be called from any thread.
 */
package com.cynorix.main.presentation.payment.viewmodel

import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentsEncryption
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope

internal class PostCancellationJob(
    private val payment: Payment,
    private val viewModel: PaymentPendingViewModel,
    private val paymentId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A stored card is looked up only when the payment method is a CardsCard. Otherwise, or
        // when no card is found, the request carries a null CVV and null encryption; encryption is
        // also null when the stored card has no padding.
        val cvv: SecureCard? = payment.method?.let { if (it is CardsCard) viewModel.getCvv(it.cardId) else null }
        viewModel.cancellationResponseResult.postValue(
            viewModel.walletRepository.postCancellation(
                paymentId,
                CancellationRequest(
                    payment.qrValue,
                    cvv?.cvv,
                    cvv?.padding?.let { PaymentsEncryption(StringDecoder.decode("Gsxy"), it) },
                ),
            ),
        )
    }
}
