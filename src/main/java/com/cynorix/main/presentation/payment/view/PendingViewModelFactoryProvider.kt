/*
 * Creates the pending view model factory on demand from the host application and the fragment's
 * wallet repository.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.payment.viewmodel.PaymentPendingViewModelFactory

/**
 * Provides the pending view model's factory (application + wallet repository).
 */
internal class PendingViewModelFactoryProvider(private val fragment: PaymentPendingFragment) :
    () -> PaymentPendingViewModelFactory {
    /**
     * requireActivity throws if the fragment is not attached, so call this only after attachment.
     */
    override fun invoke(): PaymentPendingViewModelFactory =
        PaymentPendingViewModelFactory(
            fragment.requireActivity().application,
            fragment.walletRepository
        )
}
