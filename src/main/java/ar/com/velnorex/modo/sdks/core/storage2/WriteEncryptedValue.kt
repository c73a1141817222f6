/*
 * Encrypts one value with the store's helper and sets it as a string preference named key, for use
 * inside a caller's edit block.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import app.strings.StringDecoder

internal fun WriteEncryptedValue(
    preferences: MutablePreferences,
    store: SecureStore,
    value: Any,
    key: String
) {
    val encryptedValue = store.helper.encrypt(value)
    store.logger.debug(StringDecoder.decode("txE"), StringDecoder.decode("txZ") + key)
    // A null encryption result writes nothing, so any earlier entry under key stays as it was.
    if (encryptedValue != null) {
        preferences[stringPreferencesKey(key)] = encryptedValue
    }
}
