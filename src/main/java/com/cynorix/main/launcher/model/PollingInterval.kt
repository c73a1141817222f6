/*
 * Pairs an interval with a maximum number of attempts, with a toString built from decoded
 * fragments.
 */
package com.cynorix.main.launcher.model

import app.strings.StringDecoder

data class PollingInterval(
    val timeInterval: Int,
    val maxAttempts: Int
) {
    override fun toString(): String = StringDecoder.decode("GsDr") +
            timeInterval + StringDecoder.decode("GsDS") +
            maxAttempts +
            ")"
}
