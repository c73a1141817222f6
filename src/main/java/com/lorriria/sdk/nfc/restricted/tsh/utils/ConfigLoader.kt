/*
 * Builds a ConnectionConfig once from a properties file in the app assets and caches it in a
 * process-wide field. Later loadConfig calls return the cached value, and setConfig can replace or
 * clear it, so setting null makes the next loadConfig read the file again.
 */
package com.lorriria.sdk.nfc.restricted.tsh.utils

import android.content.Context
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.model.ConnectionConfig
import java.util.Properties

/**
 * Configuration Loader
 * Loads the connection configuration from a properties file in the assets
 */
object ConfigLoader {

    private var config: ConnectionConfig? = null

    /**
     * Load configuration from the properties file in the assets
     */
    fun loadConfig(context: Context): ConnectionConfig {
        // The cached value is returned without touching the file; clearing it through
        // setConfig(null) is the only way to force a reload.
        if (config != null) {
            return config!!
        }

        val properties = Properties()

        // Load from assets
        context.assets.open(StringDecoder.decode("GzYZX")).use { inputStream ->
            properties.load(inputStream)
        }

        // Any missing key, or an integer key whose value does not parse, throws
        // IllegalArgumentException before config is assigned, so a failed load leaves the cache as
        // it was.
        config = ConnectionConfig(
            login = getStringProperty(properties, StringDecoder.decode("GzYZ3")),
            confId = getIntProperty(properties, StringDecoder.decode("GzYZO")),
            emvType = getIntProperty(properties, StringDecoder.decode("GzYZp")),
            emvGroup = getIntProperty(properties, StringDecoder.decode("GzYZN")),
            contractId = getIntProperty(properties, StringDecoder.decode("GzYZn")),
            urlHcecTws = getStringProperty(properties, StringDecoder.decode("GzYZq")),
            urlTsm = getStringProperty(properties, StringDecoder.decode("GzYZP"))
        )

        return config!!
    }

    /**
     * Get config instance (must call loadConfig first)
     */
    fun getConfig(): ConnectionConfig? = config

    /**
     * Set config
     */
    fun setConfig(connectionConfig: ConnectionConfig?) {
        this.config = connectionConfig
    }

    private fun getIntProperty(properties: Properties, key: String): Int {
        // toIntOrNull rejects empty and non-numeric text, so a value such as "12a" or "" yields
        // null and throws with the key name in the message.
        return getStringProperty(properties, key).toIntOrNull()
            ?: throw IllegalArgumentException("$key${StringDecoder.decode("GzYZa")}")
    }

    private fun getStringProperty(properties: Properties, key: String): String {
        return properties.getProperty(key)
            ?: throw IllegalArgumentException("$key${StringDecoder.decode("GzYZy")}")
    }
}
