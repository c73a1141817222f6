/*
 * Encrypts two strings and stores each under key plus its own fixed suffix, so one key maps to two
 * string preferences.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import app.strings.StringDecoder

internal fun SecureStore.WritePairPreferences(
    preferences: MutablePreferences,
    key: String,
    first: String,
    second: String
) {
    logger.debug(StringDecoder.decode("tx0"), StringDecoder.decode("txR") + key)
    // Each half is set only when encrypt returns non-null, so one half may update while the other
    // keeps its previous value.
    helper.encrypt(first)?.let { encrypted ->
        preferences[stringPreferencesKey(key + StringDecoder.decode("txs"))] = encrypted
    }
    helper.encrypt(second)?.let { encrypted ->
        preferences[stringPreferencesKey(key + StringDecoder.decode("txd"))] = encrypted
    }
}
