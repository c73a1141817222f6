/*
 * Returns a no-argument lambda that calls createNewPayment on the fragment with the fixed key each
 * time it runs.
 */
package com.cynorix.main.presentation.payment.view

@Suppress("FunctionName")
fun CreatePaymentAction(
    fragment: PaymentPendingFragment,
    paymentKey: String
): () -> Unit = { fragment.createNewPayment(paymentKey) }
