/*
 * Consumes a QR parse event once; only an unhandled true result makes the fragment navigate to the
 * next subscription step.
 */
package com.cynorix.main.presentation.subscription.view

import com.cynorix.main.presentation.model.Event

class QrParseEventHandler(private val fragment: SubscriptionStartFragment) : Function1<Event<Boolean>, Unit> {

    override fun invoke(value: Event<Boolean>) {
        value.contentIfNotHandled?.let { isParsed ->
            if (isParsed) fragment.navigateAfterParseQRSubscription()
        }
    }
}
