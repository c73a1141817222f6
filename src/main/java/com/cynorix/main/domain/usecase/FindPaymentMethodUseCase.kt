/*
 * Resolves a QR payment method to the matching session entry: cards match on cardId against id and
 * accounts match on cbuHash. A null input or any other type gives null, and find returns the first
 * match.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.main.MODOPagosSource

internal class FindPaymentMethodUseCase(private val paymentMethod: QrPaymentMethod?) {
    operator fun invoke(): PaymentMethod? {
        paymentMethod?.let { pm ->
            return when (paymentMethod.type) {
                PaymentMethod.CARD -> {
                    return MODOPagosSource.session.lsCards.find { it.cardId == pm.id }
                }
                PaymentMethod.ACCOUNT -> {
                    return MODOPagosSource.session.lsAccounts.find { it.cbuHash == pm.cbuHash }
                }
                else -> null
            }
        } ?: return null
    }
}
