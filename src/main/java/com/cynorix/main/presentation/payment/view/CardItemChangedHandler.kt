package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.cards.CardsCard

class CardItemChangedHandler(
    private val fragment: PaymentMethodsFragment
) : Function1<Int, Unit> {

    /**
     * position must be a valid index in lsPaymentMethods, or the lookup throws.
     */
    override fun invoke(position: Int) {
        // The payload is null when the item at this position is not a card
        val updatedCard = fragment.lsPaymentMethods[position] as? CardsCard
        // Nothing is notified while the adapter is null.
        fragment.paymentMethodAdapter?.notifyItemChanged(position, updatedCard)
    }
}
