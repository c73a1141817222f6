/*
 * Returns the fragment's arguments, or throws IllegalStateException with the fragment's string
 * form in its message when it has none.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.strings.StringDecoder

internal class PaymentFragmentArgsProvider(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException(
                StringDecoder.decode("GCnjA") +
                    "$fragment" +
                    StringDecoder.decode("GCnjB"),
            )
    }
}
