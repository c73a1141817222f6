/*
 * When a kiosk-mode value arrives, reads a string list from the fragment's remote config inside
 * the fragment's lifecycle scope. It then asks the fragment to set a tip based on kiosk mode and
 * whether one entry is listed.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.lifecycleScope
import app.strings.StringDecoder
import kotlinx.coroutines.launch

/**
 * Observer that launches coroutine to set tip configuration based on remote config.
 */
class LaunchTipConfigObserver(
    val fragment: PaymentSuccessFragment
) : (Boolean?) -> Unit {

    override fun invoke(kioskMode: Boolean?) {
        fragment.lifecycleScope.launch {
            // A null result is treated the same as the empty default.
            val types = fragment.remoteConfig.getList<String>(
                StringDecoder.decode("Gs7RP"), defaultValue = emptyList(), clazz = String::class.java
            ) ?: emptyList()

            // Uses an exact, case-sensitive match, so only this literal turns configTip on.
            val configTip = types.contains("transfer_to_cbu_or_alias")
            // A null kiosk mode skips the tip call, even though the config was still read.
            kioskMode?.let { fragment.setTipIfNeeded(it, configTip) }
        }
    }
}
