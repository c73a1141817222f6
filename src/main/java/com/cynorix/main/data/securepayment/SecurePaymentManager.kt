/*
 * Contract for secure-payment operations: registering a card, switching to biometric login with
 * optional device binding, and generating an SDD for a card and network token.
 */
package com.cynorix.main.data.securepayment

import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment

internal interface SecurePaymentManager {
    fun addCard(cardId: String)

    fun changeLoginTypeAndBindCardsIfNeeded(
        challengeId: String,
        waitForCompletion: Boolean,
        onFinished: (() -> Unit)? = null,
    )

    fun generateSDD(cardId: String, networkTokenId: String, onGenerateSDD: SecurePayment.OnGenerateSDD)
}
