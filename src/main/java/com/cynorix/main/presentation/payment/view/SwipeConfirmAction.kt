/*
 * Function0 adapter that sends OnSwipeConfirmed to the payment confirm view model each time it is
 * invoked.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmActions
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel

class SwipeConfirmAction(
    val viewModel: PaymentConfirmViewModel,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAction(PaymentConfirmActions.OnSwipeConfirmed)
    }
}
