/*
 * Observes events and shows the confirm error view, labelled with the loyalty program name from
 * the nav args, when the content is true.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.model.Event

/**
 * Lambda wrapper class for loyalty error view setup.
 */
class LoyaltyErrorViewLambda(
    private val fragment: LoyaltyTyCAcceptanceFragment
) : Function1<Event<*>, Unit> {
    override fun invoke(it: Event<*>) {
        // Null or false content does nothing; comparing with == true keeps the nullable cast from
        // failing.
        if(it.contentIfNotHandled as Boolean?==true){
            fragment.setUpConfirmErrorView(fragment.safeArgs.loyalty.programName)
        }
    }
}
