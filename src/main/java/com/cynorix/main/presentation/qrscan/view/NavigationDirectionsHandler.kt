/*
 * Runs only for non-null directions. It prepares clear flags, cancels the countdown and navigates,
 * and only then resets the navigation state of both view models.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.navigation.NavDirections

class NavigationDirectionsHandler(private val fragment: QrScannerFragment) : ((NavDirections?) -> Unit) {

    override fun invoke(navDirections: NavDirections?) {
        navDirections?.let { directions ->
            fragment.setUpClearFlagsIfNeeded(directions)

            fragment.countdownTimer.cancel()

            fragment.navigate(directions)

            fragment.viewModel.cleanAfterNavigation()
            fragment.paymentMethodsProcessingViewModel.resetLiveDataValues()
        }
    }
}
