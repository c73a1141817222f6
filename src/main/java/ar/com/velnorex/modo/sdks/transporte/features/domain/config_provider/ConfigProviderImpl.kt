/*
 * Serves configuration values from the entity list stored by init. Each lookup joins a group
 * prefix and the key with an underscore, parses the entity's JSON value into a Boolean, Int or
 * String, and falls back to per-group defaults when the entity is missing or the type does not
 * match. Before init every lookup finds nothing and returns defaults. init also saves an offline
 * QR count to shared preferences when the helper reports being online.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider

import android.content.Context

import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ConfigProviderImpl : ConfigProvider, KoinComponent {
    /**
     * Both dependencies are resolved from Koin when the instance is constructed, so they must be
     * registered before it is created.
     */
    private val context: Context = get()
    private val transportSharedPreferences: TransportSharedPreferences = get()
    /**
     * Stays null until init runs, and getConfigEntity returns null while it is null.
     */
    private var configs: List<ConfigsEntity>? = null

    private fun getConfigEntity(configKey: String, key: String): ConfigsEntity? {
        // This is a linear scan in which the first matching entity wins if keys repeat. For
        // example, prefix P with key K matches only an entity whose key is exactly P_K.
        configs?.let { configs ->
            val neededKey: String = configKey + "_" + key

            for (config in configs) {
                if (neededKey == config.key) return config
            }
        }
        return null
    }

    private fun getDefaultQrScreenValues(key: String): String {
        when (key) {
            // Known keys map to localized string resources. Any other key gets the fixed fallback
            // in the else branch.
            StringDecoder.decode("GD9Q") -> return context.getString(R.string.title_qr_screen)
            StringDecoder.decode("GD95") -> return context.getString(R.string.subtitle_qr_screen)
            StringDecoder.decode("GD98") -> return context.getString(R.string.regenerate_qr_button_text)
            StringDecoder.decode("GD9b") -> return context.getString(R.string.snackbar_text)
            StringDecoder.decode("GD9H") -> return context.getString(R.string.account_payment_info)
            else -> return StringDecoder.decode("GD9a")
        }
    }

    private fun getDefaultDebtScreenValues(key: String): String {
        // The only branch is else, so every key gets the same default.
        return when (key) {
            else -> StringDecoder.decode("GD9C")
        }
    }

    /**
     * The return type is Any, so each typed getter casts the result. A default of the wrong type
     * falls through to that getter's own fallback.
     */
    private fun getDefaultGeneralConfigValues(key: String): Any = when (key) {
        StringDecoder.decode("GD9s") -> false
        StringDecoder.decode("GD90") -> false
        StringDecoder.decode("GD9r") -> 4
        StringDecoder.decode("GD9R") -> 3
        StringDecoder.decode("GD9I") -> StringDecoder.decode("GD9v")
        StringDecoder.decode("GD9d") -> true
        else -> StringDecoder.decode("GD9S")
    }

    private fun saveQrOfflineCount() {
        // The count is saved only when the helper reports being online. It is the configured int,
        // or the general default when no entity matches.
        if (!MODOTransportHelper.isOffline()) {
            val value: Int = getGeneralIntConfig(StringDecoder.decode("GD9y"))
            transportSharedPreferences.saveQrOfflineCount(value)
        }
    }

    override fun getDebtScreenConfig(key: String): String {
        val configEntity =
            getConfigEntity(
                configKey = StringDecoder.decode("GD9X"),
                key = key
            )
        // The screen getters skip the general defaults. A parsed value that is not a String uses
        // the screen default.
        val typedValue = getTypedValue(configEntity?.jsonValue)

        return (typedValue as? String) ?: getDefaultDebtScreenValues(key)
    }

    override fun getGeneralBooleanConfig(key: String): Boolean {
        val configEntity =
            getConfigEntity(
                configKey = StringDecoder.decode("GD9O"),
                key = key
            )
        // The elvis covers only a null parse. A non-null value of the wrong type, such as the
        // number 5, fails the Boolean cast and returns false even if the default is true.
        val typedValue = getTypedValue(configEntity?.jsonValue) ?: getDefaultGeneralConfigValues(key)

        return (typedValue as? Boolean) ?: false
    }

    override fun getGeneralIntConfig(key: String): Int {
        val configEntity =
            getConfigEntity(
                configKey = StringDecoder.decode("GD9N"),
                key = key
            )

        val typedValue = getTypedValue(configEntity?.jsonValue) ?: getDefaultGeneralConfigValues(key)

        // Returns -1 when neither the parsed value nor the default is an Int, for example when an
        // unknown key gets the string default.
        return (typedValue as? Int) ?: -1
    }

    override fun getGeneralStringConfig(key: String): String {
        val configEntity =
            getConfigEntity(
                configKey = StringDecoder.decode("GD9q"),
                key = key
            )

        val typedValue = getTypedValue(configEntity?.jsonValue) ?: getDefaultGeneralConfigValues(key)

        return (typedValue as? String) ?: StringDecoder.decode("GD9P")
    }

    override fun getTransportScreenConfig(key: String): String {
        val configEntity =
            getConfigEntity(
                configKey = StringDecoder.decode("GD92"),
                key = key
            )
        val typedValue = getTypedValue(configEntity?.jsonValue)

        return (typedValue as? String) ?: getDefaultQrScreenValues(key)
    }

    fun getTypedValue(jsonValue: String?): Any? =
        if (!jsonValue.isNullOrEmpty()) {
            // Malformed JSON makes parseString throw, and nothing here catches it.
            val element: JsonElement = JsonParser.parseString(jsonValue)
            if (element.isJsonPrimitive) {
                val primitive: JsonPrimitive = element.asJsonPrimitive

                when {
                    primitive.isBoolean -> {
                        primitive.asBoolean
                    }

                    primitive.isNumber -> {
                        // Fractional numbers are truncated, so 2.9 becomes 2.
                        primitive.asNumber.toInt()
                    }

                    primitive.isString -> {
                        primitive.asString
                    }

                    else -> {
                        null
                    }
                }
            } else {
                // JSON arrays, objects and null are not primitives, so they yield null.
                null
            }
        } else null

    override fun init(configs: List<ConfigsEntity>) {
        this.configs = configs

        // The list must be stored first because this call reads it through getGeneralIntConfig.
        // Calling init again replaces the list and saves the count again.
        saveQrOfflineCount()
    }
}
