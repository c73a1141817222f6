/*
 * Forwards only a true cards-and-accounts load result to the fragment's view model; false is
 * dropped.
 */
package com.cynorix.main.presentation.ecommerce.view

internal class CardsAccountsLoadedHandler(val fragment: EcommerceStartFragment) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) fragment.viewModel.notifyCardsAndAccountsLoadStatus(loaded)
    }
}
