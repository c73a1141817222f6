/*
 * Writes installation, user and bank ids into dataStore under ioMutex, so it never runs alongside
 * other writers holding that lock.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.edit
import ar.com.velnorex.modo.sdks.core.datasource.SaveIdsToPreferences
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import kotlinx.coroutines.sync.withLock

internal suspend fun SecureStore.SaveEncryptedPair(installationId: String, userId: String, bankId: String) {
    ioMutex.withLock {
        // The bound saveTo reference serves as the edit transform.
        dataStore.edit(SaveIdsToPreferences(this, installationId, userId, bankId)::saveTo)
    }
}
