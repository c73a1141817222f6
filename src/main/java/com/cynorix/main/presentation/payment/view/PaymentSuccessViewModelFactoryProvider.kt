/*
 * Builds the Koin-backed factory that creates PaymentSuccessViewModel for the ViewModelStoreOwner
 * returned by the owner producer. Qualifier and parameters go straight to Koin, no saved state is
 * supplied, and definitions resolve from the fragment's Koin scope.
 */
package com.cynorix.main.presentation.payment.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.cynorix.main.presentation.payment.viewmodel.PaymentSuccessViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PaymentSuccessViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is fetched on every invoke rather than at construction, so the producer may
        // rely on later lifecycle state.
        val storeOwner = ownerProducer()
        return getViewModelFactory(
            owner = storeOwner,
            clazz = PaymentSuccessViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
            state = null,
            scope = fragment.getKoinScope(),
        )
    }
}
