/*
 * Declares the SDK's secure store contract: typed saves and reads under Key entries, device
 * registration values, a migration step, and EdDSA key pairs kept under an alias. Only the
 * interface is here, so how and where values are stored is up to its implementation.
 */
package ar.com.velnorex.modo.sdks.core.datasource

/**
 * Encrypted key-value store of the SDK (implemented by [SecureStore]).
 */
interface SecureUseCase {

    fun isMigrationDone(): Boolean

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun saveDataFromMigration(data: Map<String, *>)

    fun saveDeviceRegistrationValues(installationId: String, userId: String, bankId: String?)

    fun removeDeviceRegistrationValues()

    fun save(key: Key, value: String)

    fun save(key: Key, value: Long)

    fun save(key: Key, value: Boolean)

    fun save(key: Key, stringSet: Set<String>)

    fun readString(key: Key, defaultValue: String): String

    fun readLong(key: Key, defaultValue: Long): Long

    fun readBoolean(key: Key, defaultValue: Boolean): Boolean

    /**
     * Unlike the other reads, it takes no default value.
     */
    fun readStringSet(key: Key): Set<String>

    fun remove(key: Key)

    fun saveKeyPairEdDSA(privateKeyBased64: String, publicKeyBased64: String, alias: String)

    fun getKeyPairEdDSABased64(alias: String): Pair<String, String>?

    fun removeKeyPairEdDSABased64(alias: String)

    /**
     * Keys of the stored values; localName is the preference name.
     */
    enum class Key(val localName: String) {
        INSTALLATION_ID_KEY("installation_id"),
        USER_ID_KEY("user_id"),
        BANK_ID_KEY("bank_id"),
    }
}
