/*
 * Builds a DeepLinkViewModelFactory on demand from the fragment's application and the payment in
 * its safe args, acting as a factory supplier.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.payment.viewmodel.DeepLinkViewModelFactory

class DeepLinkViewModelFactoryProvider(
    private val fragment: PaymentSuccessFragment
) : () -> DeepLinkViewModelFactory {

    override fun invoke(): DeepLinkViewModelFactory {
        // requireActivity throws if the fragment is not attached, so invoke only while it is.
        val application = fragment.requireActivity().application
        val payment = fragment.safeArgs.payment
        return DeepLinkViewModelFactory(
            application,
            payment
        )
    }
}
