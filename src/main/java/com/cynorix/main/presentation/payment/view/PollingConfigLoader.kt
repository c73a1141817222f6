/*
 * Loads a flag and two polling settings from remote config into fields of PaymentPendingFragment.
 * Code that reads those fields sees the remote values only after this suspend call has completed.
 */
package com.cynorix.main.presentation.payment.view

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig

import app.strings.StringDecoder

/**
 * Lambda wrapper class for loading polling config from remote config.
 */
class PollingConfigLoader(
    private val fragment: PaymentPendingFragment
) {
    suspend operator fun invoke() {
        fragment.modoHincha  = fragment.remoteConfig.getBool(StringDecoder.decode("Gs7jn"), fallback = false)
        // The fallback values passed here are false for the flag, 3000 for the interval and 20 for
        // the maximum attempts.
        fragment.ptmPollingInterval = fragment.remoteConfig.getLong("time_interval", fallback = 3_000L)
        fragment.ptmPollingMaxAttempts = fragment.remoteConfig.getInt(StringDecoder.decode("Gs7jq"), fallback = 20)
    }
}
