/*
 * Supplies CVVViewModel instances built with the injected wallet repository when a
 * ViewModelProvider asks for them.
 */
package com.cynorix.main.presentation.cvv.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.domain.repository.WalletRepository
import app.strings.StringDecoder

@Suppress("UNCHECKED_CAST")
class CvvViewModelFactory(
    application: Application,
    private val walletRepository: WalletRepository,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself. Any other class
        // throws IllegalArgumentException with a decoded message.
        if (modelClass.isAssignableFrom(CVVViewModel::class.java)) {
            return CVVViewModel(walletRepository) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode("GsHm"))
        }
    }
}
