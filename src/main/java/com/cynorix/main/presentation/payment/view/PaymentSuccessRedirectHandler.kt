/*
 * On a redirect event after a successful payment, opens the payment's success URL externally if it
 * has one, then finishes the hosting activity.
 */
package com.cynorix.main.presentation.payment.view

import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import com.cynorix.main.presentation.model.Event

/**
 * Handler class for redirect events.
 * Handles redirecting to an external URL when payment succeeds.
 */
class PaymentSuccessRedirectHandler(
    val fragment: PaymentSuccessFragment
) : (Event<Boolean>) -> Unit {

    override fun invoke(shouldRedirect: Event<Boolean>) {
        // Nothing happens when the event yields no content or yields false.
        shouldRedirect.contentIfNotHandled?.let { handled ->
            if (handled) {
                fragment.safeArgs.payment.successRedirectUrl?.let {
                    ExternalWebsite.openUrl(
                        fragment.requireContext(),
                        it,
                        null
                    )
                }
                // The activity is finished even when there is no redirect URL. requireActivity
                // throws if the fragment is no longer attached.
                fragment.requireActivity().finish()
            }
        }
    }
}
