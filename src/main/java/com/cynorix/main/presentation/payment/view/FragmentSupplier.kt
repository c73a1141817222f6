/*
 * Producer that hands back the fragment it was constructed with.
 */
package com.cynorix.main.presentation.payment.view

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
