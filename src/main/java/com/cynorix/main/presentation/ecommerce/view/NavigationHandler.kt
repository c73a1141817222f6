/*
 * Runs a non-null navigation from the fragment, then resets the view model's state, stops
 * observing QR scan state and clears the payment-method processing values.
 */
package com.cynorix.main.presentation.ecommerce.view

import androidx.navigation.NavDirections

internal class NavigationHandler(val fragment: EcommerceStartFragment) : (NavDirections?) -> Unit {
    override fun invoke(navDirections: NavDirections?) {
        navDirections?.let {
            fragment.navigate(it)
            fragment.viewModel.cleanAfterNavigation()
            fragment.viewModel.qrScanUiState.removeObservers(fragment.viewLifecycleOwner)
            fragment.paymentMethodsProcessingViewModel.resetLiveDataValues()
        }
    }
}
