/*
 * Holds fixed settings: two key strings decoded when KeyConstants is first accessed, and
 * compile-time polling values, a flag and a timeout in milliseconds.
 */
package com.lorriria.sdk.nfc.restricted.data.constants

import app.strings.StringDecoder

object AppConstants {

    object KeyConstants {
        @JvmField
        val primaryKey: String = StringDecoder.decode("GCTt")
        @JvmField
        val secondaryKey: String = StringDecoder.decode("GCTG")
    }

    object PollingConstants {
        const val isEnabled = false
        const val timeoutMillis = 3000L
    }
}
