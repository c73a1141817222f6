/*
 * Returns the ViewModelStore of whichever owner the producer yields, calling the producer anew on
 * each invocation.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
