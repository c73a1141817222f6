/*
 * Observes loyalty acceptance events: when an event yields a LoyaltyAcceptanceModel, the fragment
 * navigates to payment methods with that model.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.model.Event
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel

/**
 * Lambda wrapper class for loyalty acceptance navigation.
 */
class LoyaltyAcceptanceNavLambda(
    private val fragment: LoyaltyTyCAcceptanceFragment
) : Function1<Event<*>, Unit> {
    /**
     * Null content skips navigation; content of any other type throws on the cast.
     */
    override fun invoke(it: Event<*>) {
        (it.contentIfNotHandled as LoyaltyAcceptanceModel?)
            ?.let { loyaltyAcceptanceModel ->
                fragment.navigateToPaymentMethods(
                    loyaltyAcceptanceModel
                )
            }
    }
}
