/*
 * Lets a ViewModelProvider create RefundDetailViewModel with the given WalletRepository. The
 * application is only passed to the parent factory.
 */
package com.cynorix.main.presentation.refund.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoder
import com.cynorix.main.domain.repository.WalletRepository

class RefundDetailViewModelFactory(
    application: Application,
    private val repository: WalletRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any class RefundDetailViewModel is not assignable
        // to, so the unchecked cast below cannot return a wrong type.
        require(modelClass.isAssignableFrom(RefundDetailViewModel::class.java)) { StringDecoder.decode("GsLE") }
        @Suppress("UNCHECKED_CAST")
        return RefundDetailViewModel(
            repository,
        ) as T
    }
}
