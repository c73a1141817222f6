/*
 * Builds PaymentPendingViewModel around the given WalletRepository when the requested class
 * accepts it, and throws IllegalArgumentException otherwise.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.domain.repository.WalletRepository

import app.strings.StringDecoder

internal class PaymentPendingViewModelFactory(
    application: Application,
    private val repository: WalletRepository,
) : ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel, which likewise receives a
        // PaymentPendingViewModel.
        if (modelClass.isAssignableFrom(PaymentPendingViewModel::class.java)) {
            return PaymentPendingViewModel(
                repository,
            ) as T
        }
        throw IllegalArgumentException(StringDecoder.decode("GsxGW"))
    }
}
