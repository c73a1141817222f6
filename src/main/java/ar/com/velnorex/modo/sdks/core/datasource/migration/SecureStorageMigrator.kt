package ar.com.velnorex.modo.sdks.core.datasource.migration

/**
 * performMigrationIfNeeded is suspend, so callers must run it from a coroutine.
 */
internal interface SecureStorageMigrator {

    /**
     * Perform migration of user data from Encrypted Shared Preferences to DataStore
     */
    suspend fun performMigrationIfNeeded()
}
