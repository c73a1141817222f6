/*
 * Builds the view model factory from the activity's application and the fragment's wallet
 * repository; requireActivity throws if the fragment is not attached.
 */
package com.cynorix.main.presentation.prismav2.view

import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.presentation.prismav2.viewmodel.PrismaV2ViewModelFactory

class ViewModelFactoryProvider(private val fragment: PaymentPrismaV2Fragment) : () -> Any {
    override fun invoke(): ViewModelProvider.AndroidViewModelFactory {
        val application = fragment.requireActivity().application
        val walletRepository = fragment.walletRepository
        return PrismaV2ViewModelFactory(application, walletRepository)
    }
}
