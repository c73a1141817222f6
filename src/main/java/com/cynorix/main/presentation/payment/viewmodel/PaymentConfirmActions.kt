/*
 * Lists the actions handled during payment confirmation. Initialize carries the payment and an
 * optional loyalty model, which is null by default; the other four actions carry no data.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel

internal sealed interface PaymentConfirmActions {
    data class Initialize(
        val payment: Payment,
        val loyalty: LoyaltyAcceptanceModel? = null,
    ) : PaymentConfirmActions

    data object RefreshMerchant : PaymentConfirmActions
    data object OnSwipeConfirmed : PaymentConfirmActions
    data object OnBiometricSuccess : PaymentConfirmActions
    data object OnBiometricError : PaymentConfirmActions
}
