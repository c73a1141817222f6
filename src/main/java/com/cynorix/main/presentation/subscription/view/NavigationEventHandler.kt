/*
 * Navigates when a non-null direction arrives, then resets the view model, stops observing the QR
 * scan state and clears the payment-method LiveData so the finished flow cannot trigger again.
 */
package com.cynorix.main.presentation.subscription.view

import androidx.navigation.NavDirections

class NavigationEventHandler(private val fragment: SubscriptionStartFragment) : Function1<NavDirections?, Unit> {
    override fun invoke(navDirections: NavDirections?) {
        navDirections?.let { directions ->
            fragment.navigate(directions)
            with(fragment) {
                viewModel.cleanAfterNavigation()
                viewModel.qrScanUiState.removeObservers(viewLifecycleOwner)
                paymentMethodsProcessingViewModel.resetLiveDataValues()
            }
        }
    }
}
