/*
 * Launches the transfer flow through the fragment's router and then finishes the activity. If
 * either step throws, the error message is logged and not rethrown.
 */
package com.cynorix.main.presentation.payment.view

import android.util.Log
import app.strings.StringDecoder

internal class TransferLauncherCoroutine(private val fragment: PaymentSuccessFragment) {
    fun launchTransfer() {
        try {
            fragment.router.launch(
                "transfer_to_cbu_or_alias", 9001,
                fragment.requireContext(), emptyMap(), fromSdk = true
            )
            fragment.requireActivity().finish()
        } catch (e: Exception) {
            Log.e(PaymentSuccessFragment.TAG, StringDecoder.decode("Gs7uG") + e.message)
        }
    }
}
