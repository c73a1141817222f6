/*
 * Calling save removes one key's string preference in a single DataStore edit. The edit runs under
 * the store's shared I/O mutex, so other guarded reads and writes wait.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.edit
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import kotlinx.coroutines.sync.withLock

internal class PreferenceSaver(private val secureStore: SecureStore, private val key: String) {
    suspend fun save() {
        secureStore.ioMutex.withLock {
            secureStore.dataStore.edit { prefs ->
                PreferenceRemover(key).remove(prefs)
            }
        }
    }
}
