/*
 * Turns a key identifier into an OnKeyboardInteraction action and sends it to the view model.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadActions
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel

/** Passes the pressed keyboard key to the view model. */
private class KeyboardInteractionLambda(
    private val viewModel: PaymentNumpadViewModel
) : (String) -> Unit {
    override fun invoke(interactionId: String) {
        // The identifier is forwarded unchanged; how each key is handled is left to onAction.
        viewModel.onAction(PaymentNumpadActions.OnKeyboardInteraction(interactionId))
    }
}
