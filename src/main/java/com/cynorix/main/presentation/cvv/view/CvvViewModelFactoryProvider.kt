/*
 * Builds a CvvViewModelFactory from the fragment's application and wallet repository each time it
 * is invoked, exposed as a function returning Any.
 */
package com.cynorix.main.presentation.cvv.view

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.cvv.viewmodel.CvvViewModelFactory

class CvvViewModelFactoryProvider(private val fragment: CVVFragment) : (() -> Any) {
    override fun invoke(): Any {
        // The repository is read at invoke time, so the fragment must have it set first.
        val repository: WalletRepository = fragment.walletRepository
        return CvvViewModelFactory(
            fragment.requireActivity().application,
            repository
        )
    }
}
