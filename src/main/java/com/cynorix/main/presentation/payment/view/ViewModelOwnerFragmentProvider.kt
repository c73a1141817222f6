/*
 * Always returns the fragment it was built with, serving as an owner producer.
 */
package com.cynorix.main.presentation.payment.view

import androidx.fragment.app.Fragment

internal class ViewModelOwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
