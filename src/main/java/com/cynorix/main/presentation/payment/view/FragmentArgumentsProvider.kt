/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException with a message naming
 * the fragment when none were set.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.strings.StringDecoder

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("${StringDecoder.decode("Gs7zH")}$fragment${StringDecoder.decode("Gs7zQ")}")
    }
}
