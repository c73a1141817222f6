/*
 * Lets the confirm screen go back one destination through the fragment's NavController, as a plain
 * function.
 */
package com.cynorix.main.presentation.payment.view

import androidx.navigation.fragment.findNavController

/**
 * Navigates up from the confirm screen.
 */
internal class ConfirmNavigateUpAction(private val fragment: PaymentConfirmFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
