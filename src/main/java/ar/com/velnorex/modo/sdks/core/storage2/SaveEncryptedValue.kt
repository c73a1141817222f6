package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import kotlinx.coroutines.sync.withLock

// Writes into the given data store while holding this store's I/O lock.
internal suspend fun SecureStore.SaveEncryptedValue(dataStore: DataStore<Preferences>, value: Any, key: String) {
    // The lock is this store's ioMutex, not one tied to the passed dataStore; writers using
    // another lock are not excluded.
    ioMutex.withLock {
        dataStore.edit { preferences ->
            WriteEncryptedValue(preferences, this, value, key)
        }
    }
}
