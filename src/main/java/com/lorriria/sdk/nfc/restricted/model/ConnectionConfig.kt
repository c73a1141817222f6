/*
 * Carries a connection's server URL, timeouts, retry count and interval, history URL and wallet
 * provider id. Its toString renders each field after a decoded label.
 */
package com.lorriria.sdk.nfc.restricted.model

import app.strings.StringDecoder.decode

data class ConnectionConfig(
    val url: String,
    val timeout: Int,
    val readTimeout: Int,
    val retryCount: Int,
    val retryInterval: Int,
    val historyConnectionUrl: String,
    val walletProviderId: String
) {
    override fun toString(): String {
        // Each value is appended right after its label, and a closing ')' ends the text.
        return StringBuilder()
            .append(decode("GC8Y"))
            .append(url)
            .append(decode("GC8z"))
            .append(timeout)
            .append(decode("GC8C"))
            .append(readTimeout)
            .append(decode("GC8R"))
            .append(retryCount)
            .append(decode("GC80"))
            .append(retryInterval)
            .append(decode("GC8s"))
            .append(historyConnectionUrl)
            .append(decode("GC8d"))
            .append(walletProviderId)
            .append(')')
            .toString()
    }
}
