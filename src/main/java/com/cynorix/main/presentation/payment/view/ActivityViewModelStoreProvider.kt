/*
 * Yields the host activity's ViewModelStore, so view models live at activity scope; throws if the
 * fragment is detached.
 */
package com.cynorix.main.presentation.payment.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
