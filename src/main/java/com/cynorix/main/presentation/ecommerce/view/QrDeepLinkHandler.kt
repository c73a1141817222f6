/*
 * Reads a one-shot event once; a true value makes the fragment navigate after the QR deep link is
 * parsed.
 */
package com.cynorix.main.presentation.ecommerce.view

import com.cynorix.main.presentation.model.Event

internal class QrDeepLinkHandler(val fragment: EcommerceStartFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let { event ->
            if (event) fragment.navigateAfterParseQRDeepLink()
        }
    }
}
