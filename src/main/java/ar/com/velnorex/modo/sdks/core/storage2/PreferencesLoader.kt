/*
 * Reads one snapshot of the stored preferences under the shared I/O mutex. firstOrNull gives null
 * only if the data flow completes without emitting.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.Preferences
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.withLock

internal class PreferencesLoader(
    private val secureStore: SecureStore,
) {
    suspend fun load(): Preferences? =
        secureStore.ioMutex.withLock {
            secureStore.dataStore.data.firstOrNull()
        }
}
