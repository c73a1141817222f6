/*
 * Returns the fragment's arguments bundle when present; otherwise throws IllegalStateException
 * whose message wraps the fragment's string form between two decoded text pieces.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.strings.StringDecoder

class FragmentArgumentsLambda(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        val sb = StringBuilder(StringDecoder.decode("Gs7MG"))
        sb.append(fragment)
        sb.append(StringDecoder.decode("Gs7MT"))
        throw IllegalStateException(sb.toString())
    }
}
