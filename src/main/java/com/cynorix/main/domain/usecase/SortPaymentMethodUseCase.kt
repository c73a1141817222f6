/*
 * Reorders the session's payment method list in place. Enabled methods with funds come first,
 * grouped in supportedPaymentTypes order. Enabled methods with insufficient funds follow. Disabled
 * methods come last, ordered as credit, debit, other types, then account.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.main.MODOPagosSource

internal class SortPaymentMethodUseCase {
    operator fun invoke() {
        val lsPaymentMethods = MODOPagosSource.session.lsPaymentMethods
        // Enabled, funded methods are copied only through this loop. If supportedPaymentTypes is
        // null, or a method's type is not listed, that method is absent from the new list and the
        // clear below drops it.
        val sortedPaymentMethods = ArrayList<PaymentMethod>().apply {
            // Usable methods first, in the order of the supported payment types
            MODOPagosSource.session.qrResponse.supportedPaymentTypes?.forEach { type ->
                if (type == PaymentMethod.CARD) {
                    // A CARD entry also pulls in CREDIT and DEBIT, so supported types [ACCOUNT,
                    // CARD] give accounts first, then cards, credit and debit in their current
                    // relative order.
                    lsPaymentMethods.filter {
                        it.enabled && !it.insufficientFunds &&
                                (it.type == type || it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT)
                    }.let(this::addAll)
                } else {
                    lsPaymentMethods.filter {
                        it.enabled && !it.insufficientFunds &&
                                it.type == type
                    }.let(this::addAll)
                }
            }
            // Within each group, filter keeps the original list order.
            lsPaymentMethods.filter {
                it.enabled && it.insufficientFunds
            }.let(this::addAll)
            lsPaymentMethods.filterNot { it.enabled }.filter {
                it.type == PaymentMethod.CREDIT
            }.let(this::addAll)
            lsPaymentMethods.filterNot { it.enabled }.filter {
                it.type == PaymentMethod.DEBIT
            }.let(this::addAll)
            // Disabled loans and any other types land here, between debit and account.
            lsPaymentMethods.filterNot { it.enabled }.filterNot {
                it.type == PaymentMethod.CREDIT || it.type == PaymentMethod.DEBIT || it.type == PaymentMethod.ACCOUNT
            }.let(this::addAll)
            lsPaymentMethods.filterNot { it.enabled }.filter {
                it.type == PaymentMethod.ACCOUNT
            }.let(this::addAll)
        }
        // Clearing and refilling the same list object keeps every holder of the session reference
        // pointing at the reordered contents.
        lsPaymentMethods.clear()
        lsPaymentMethods.addAll(sortedPaymentMethods)
    }
}
