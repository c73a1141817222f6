/*
 * Observes events and sets up the confirm success view from the LoyaltyAcceptanceModel an event
 * carries, skipping null content.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.model.Event
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel

/**
 * Lambda wrapper class for loyalty success view setup.
 */
class LoyaltySuccessViewLambda(
    private val fragment: LoyaltyTyCAcceptanceFragment
) : Function1<Event<*>, Unit> {
    /**
     * Unlike the Boolean observers, this cast throws if the payload is some other type.
     */
    override fun invoke(it: Event<*>) {
        (it.contentIfNotHandled as LoyaltyAcceptanceModel?)
            ?.let { loyaltyAcceptanceModel ->
                fragment.setUpConfirmSuccessView(loyaltyAcceptanceModel)
            }
    }
}
