/*
 * Passes each cards-and-accounts load flag straight to the fragment's view model.
 */
package com.cynorix.main.presentation.qrscan.view

class CardsLoadStatusHandler(private val fragment: QrScannerFragment) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        fragment.viewModel.notifyCardsAndAccountsLoadStatus(isLoaded)
    }
}
