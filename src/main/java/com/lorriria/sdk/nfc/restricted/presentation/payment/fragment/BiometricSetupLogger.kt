/*
 * Logs one fixed decoded message under PaymentFragment's tag each time it is invoked, taking no
 * input.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

internal object BiometricSetupLogger : () -> Unit {
    override fun invoke() {
        NfcLogger.log(
            PaymentFragment.TAG,
            StringDecoder.decode("GCnGb")
        )
    }
}
