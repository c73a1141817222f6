/*
 * Encrypts each entry of a plain key-value map and writes it into a DataStore edit under the same
 * key as a string preference. It logs each key before and after encryption, then marks the store
 * as migrated.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import app.strings.StringDecoder

internal class MigrationWriter(
    private val entries: Map<String, String>,
    private val secureStore: SecureStore,
) {
    fun write(prefs: MutablePreferences) {
        for ((key, value) in entries) {
            val prefix = StringDecoder.decode("txD")
            val tag = StringDecoder.decode("txY")
            secureStore.logger.debug(tag, prefix + key)

            val encrypted = secureStore.helper.encrypt(value)
            secureStore.logger.debug(tag, prefix + key + StringDecoder.decode("txz"))
            // A null encryption result drops that entry, but the migrated flag below is still set.
            if (encrypted != null) {
                prefs[stringPreferencesKey(key)] = encrypted
            }
        }

        prefs[secureStore.alreadyMigratedKey] = true
    }
}
