/*
 * Returns the same fragment it was built with on every invocation.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
