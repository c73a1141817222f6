/*
 * Loads the polling interval and maximum attempt count from remote config into the host fragment,
 * with defaults of 3000 and 20. Both QR state handlers later pass these values to their polling
 * loops.
 */
package com.cynorix.main.presentation.prismav1

import app.strings.StringDecoder

class PollingConfigLoader(
    private val hostFragment: PaymentPrismaV1Fragment
) {
    suspend fun load() {
        hostFragment.ptmPollingInterval =
            hostFragment.remoteConfig.getLong("time_interval", default = 3000)
        hostFragment.ptmPollingMaxAttempts =
            hostFragment.remoteConfig.getInt(
                StringDecoder.decode("GsVj"),
                default = 20
            )
    }
}
