/*
 * Builds the ViewModel factory that resolves PaymentMethodsViewModel through Koin. Each call first
 * asks the owner producer for the current store owner. It then passes along the qualifier, the
 * optional parameter producer and the fragment's Koin scope. ViewModelStoreLambda can share the
 * same owner producer, so both resolve against one store.
 */
package com.cynorix.main.presentation.payment.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryLambda(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(
            ownerProducer.invoke(),
            PaymentMethodsViewModel::class,
            qualifier,
            parameters,
            null,
            fragment.getKoinScope()
        )
    }
}
