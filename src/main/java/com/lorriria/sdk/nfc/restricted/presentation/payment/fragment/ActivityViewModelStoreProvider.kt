/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels are kept at activity
 * level; throws if the fragment is unattached.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
