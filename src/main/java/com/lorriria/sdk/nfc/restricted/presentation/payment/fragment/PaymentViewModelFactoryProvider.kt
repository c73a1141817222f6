/*
 * Builds a Koin-backed factory for PaymentViewModel when invoked, calling the owner producer each
 * time.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.PaymentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PaymentViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // The Koin scope comes from the fragment rather than the owner, so even when the owner is
        // the activity, PaymentViewModel's dependencies resolve in the fragment's scope.
        val scope = fragment.getKoinScope()
        return getViewModelFactory<PaymentViewModel>(
            owner,
            PaymentViewModel::class,
            qualifier,
            parameters,
            null,
            scope,
        )
    }
}
