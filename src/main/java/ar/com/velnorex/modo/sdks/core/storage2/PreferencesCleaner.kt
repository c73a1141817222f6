/*
 * Removes the device registration from the preferences in one DataStore edit. It holds the store's
 * shared I/O mutex, so it never overlaps other operations that take that mutex.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.edit
import ar.com.velnorex.modo.sdks.core.datasource.DeviceRegistrationRemover
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import kotlinx.coroutines.sync.withLock

internal class PreferencesCleaner(private val secureStore: SecureStore) {
    suspend fun clean() {
        secureStore.ioMutex.withLock {
            secureStore.dataStore.edit {
                DeviceRegistrationRemover(it).removeRegistration()
            }
        }
    }
}
