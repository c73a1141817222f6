/*
 * Turns each cancellation-details UiState into fragment actions. Loading switches loading on.
 * Success shows the data and logs an analytics event. Error resets the state and navigates to the
 * general error screen.
 */
package com.cynorix.main.presentation.refund.view

import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationType
import com.cynorix.main.presentation.model.UiState

class RefundStateObserver(private val fragment: RefundDetailFragment) :
    (UiState<CancellationDetailsResponse>) -> Unit {
    override fun invoke(value: UiState<CancellationDetailsResponse>) {
        when (value) {
            is UiState.Init -> {}
            is UiState.Loading -> {
                fragment.isLoading(true)
            }

            is UiState.Success -> {
                // Loading is not switched off here; PaymentMethodSelectedHandler does that once
                // the payment method arrives.
                fragment.showData(value.data)
                // The flag is read from cancellationType, which the view model sets in collect
                // before it publishes Success.
                AnalyticsHelper.eventProperty.merchantCancellation =
                    fragment.viewModel.cancellationType == CancellationType.MERCHANT_CANCELLATION
                AnalyticsHelper.logEventByName(StringDecoder.decode("Gs60"))
            }

            is UiState.Error -> {
                fragment.isLoading(false)
                // Resetting to Init before navigating means a LiveData re-delivering its latest
                // value to a re-attached observer does not repeat this navigation.
                fragment.viewModel.initQRUiState()
                fragment.navigate(fragment.getNavDirectionsToGeneralError(value.errorModel))
            }
        }
    }
}
