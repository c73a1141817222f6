/*
 * Writes a pair of values under one key in a single dataStore edit while holding ioMutex;
 * WritePairPreferences decides the entry names.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.edit
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import kotlinx.coroutines.sync.withLock

internal suspend fun SecureStore.SaveEncryptedPairAlt(key: String, first: String, second: String) {
    ioMutex.withLock {
        dataStore.edit { preferences ->
            WritePairPreferences(preferences, key, first, second)
        }
    }
}
