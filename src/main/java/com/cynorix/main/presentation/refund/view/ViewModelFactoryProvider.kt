/*
 * Builds a new RefundDetailViewModelFactory on each call from the fragment's application and
 * walletRepository. requireActivity throws if the fragment is not attached.
 */
package com.cynorix.main.presentation.refund.view

import com.cynorix.main.presentation.refund.viewmodel.RefundDetailViewModelFactory

class ViewModelFactoryProvider(val fragment: RefundDetailFragment) :
    () -> RefundDetailViewModelFactory {
    override fun invoke(): RefundDetailViewModelFactory = RefundDetailViewModelFactory(
        fragment.requireActivity().application,
        fragment.walletRepository
    )
}
