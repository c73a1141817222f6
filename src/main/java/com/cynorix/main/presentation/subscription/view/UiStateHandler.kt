/*
 * Turns QR scan UI states into fragment actions; Init and Loading are ignored.
 */
package com.cynorix.main.presentation.subscription.view

import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.presentation.model.UiState

class UiStateHandler(private val fragment: SubscriptionStartFragment) : Function1<UiState<*>, Unit> {


    override fun invoke(state: UiState<*>) {
        val shouldHandle = state !is UiState.Init && state !is UiState.Loading

        if (shouldHandle) {
            // Success records the bank name as the analytics app source before the fragment
            // processes the response; any other state left here, such as Error, goes to the
            // general error screen.
            if (state is UiState.Success) {
                AnalyticsHelper.eventProperty.appSource = fragment.bankName
                fragment.processQrResponse()
            } else if (state is UiState.Error)
                fragment.navigateToGeneralError()
        }
    }
}
