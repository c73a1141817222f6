/*
 * Resolves the ViewModelStore by calling the owner producer on every invoke, so the owner is
 * looked up late.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
