/*
 * Builds the confirm screen from the fragment's navigation arguments and wires its three callbacks
 * to action objects that each call back into the same fragment.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable

/**
 * Provides the ComposeView content: payment, loyalty and Prisma V2 arguments and the navigation callbacks.
 */
internal class ConfirmScreenContent(private val fragment: PaymentConfirmFragment) {

    @Composable
    fun renderContent() {
        val payment = fragment.safeArgs.payment

        // Each callback object keeps a reference to this fragment, so all navigation from the
        // screen runs through the fragment that created this content.
        PaymentConfirmScreen(
            detail = payment,
            loyalty = fragment.safeArgs.loyalty,
            isPrismaV2 = fragment.safeArgs.isPrismaV2,
            callbacks = PaymentConfirmNavigationCallbacks(
                navigateUp = ConfirmNavigateUpAction(fragment),
                navigateToPending = ConfirmNavigateToPendingAction(fragment),
                onGenericError = ConfirmGenericErrorAction(fragment),
            ),
        )
    }
}
