/*
 * Process-wide switch for OkHttp connection pooling that tracks whether the cached client must be
 * rebuilt. Changing the mode clears the current client, so needsNewClient returns true until
 * setCurrentClient records a replacement.
 */
package ar.com.velnorex.modo.sdks.core.networking

import okhttp3.OkHttpClient

internal object HttpConnectionSettings {
    private var disabledConnectionReuse = false

    fun enableConnectionPooling() {
        // Calling with the mode already set keeps the current client.
        if (disabledConnectionReuse) {
            disabledConnectionReuse = false
            currentClient = null
        }
    }

    fun disableConnectionPooling() {
        if (!disabledConnectionReuse) {
            disabledConnectionReuse = true
            currentClient = null
        }
    }

    fun isConnectionPoolDisabled(): Boolean =
        disabledConnectionReuse

    @Volatile
    private var currentClient: OkHttpClient? = null

    fun setCurrentClient(client: OkHttpClient) {
        currentClient = client
    }

    fun needsNewClient() =
        currentClient == null
}
