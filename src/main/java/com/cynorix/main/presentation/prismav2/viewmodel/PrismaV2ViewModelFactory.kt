/*
 * Supplies the polling view model with the wallet repository it needs as a constructor argument.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.strings.StringDecoder
import com.cynorix.main.domain.repository.WalletRepository

internal class PrismaV2ViewModelFactory(
    application: Application,
    private val repository: WalletRepository,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only PrismaV2ViewModel or one of its supertypes can be requested; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PrismaV2ViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PrismaV2ViewModel(repository) as T
        }

        throw IllegalArgumentException(StringDecoder.decode("GsJm"))
    }

}
