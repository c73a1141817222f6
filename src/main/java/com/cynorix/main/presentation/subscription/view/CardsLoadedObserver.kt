/*
 * Passes the cards-loaded signal to the fragment's view model, but only when it is true.
 */
package com.cynorix.main.presentation.subscription.view

class CardsLoadedObserver(private val fragment: SubscriptionStartFragment) : Function1<Boolean, Unit> {
    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) fragment.viewModel.notifyCardsAndAccountsLoadStatus(isLoaded)
    }
}
