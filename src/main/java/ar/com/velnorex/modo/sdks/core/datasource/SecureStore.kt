/*
 * Keeps values in a Preferences DataStore, encrypting each one with SecureStoreEncryptionHelper
 * before writing it under a string key and decrypting it on read. Writes are launched on the
 * injected scope and return before they are applied. Reads block the caller until the first
 * snapshot arrives. Migration writes hold ioMutex and set a flag in the same edit, and
 * isMigrationDone reads that flag. EdDSA key pairs are stored as two entries named from the alias
 * plus fixed suffixes.
 */
package ar.com.velnorex.modo.sdks.core.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.encription.SecureStoreEncryptionHelper
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase.Key

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.component.KoinComponent

internal class SecureStore(
        internal val dataStore: DataStore<Preferences>,
        internal val helper: SecureStoreEncryptionHelper,
        internal val logger: Logger,
        private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) : SecureUseCase, KoinComponent {

        /**
         * A Boolean flag written without encryption, unlike the other entries here. Within this
         * class, only saveDataFromMigration sets it.
         */
        internal val alreadyMigratedKey =
                booleanPreferencesKey(StringDecoder.decode("GtVs"))

        /**
         * Within this class, only saveDataFromMigration locks this mutex, so the launched edits
         * below do not wait on it.
         */
        internal val ioMutex = Mutex()

        /**
         * Reads the flag synchronously through getPrefs. It returns false when there is no
         * snapshot or the flag was never written.
         */
        override fun isMigrationDone(): Boolean =
                getPrefs()?.get(alreadyMigratedKey) ?: false

        override suspend fun saveDataFromMigration(data: Map<String, *>) {
                ioMutex.withLock {
                        // Skips null values and values the helper fails to encrypt. The flag is
                        // set inside the same edit, so the migrated entries and the flag commit
                        // together.
                        dataStore.edit { prefs ->
                                data.forEach { (key, value) ->
                                        if (value != null) helper.encrypt(value)?.let { prefs[stringPreferencesKey(key)] = it }
                                }
                                prefs[alreadyMigratedKey] = true
                        }
                }
        }

        /**
         * Blocks the calling thread on the IO dispatcher until DataStore emits its first snapshot.
         * firstOrNull yields null if the flow ends without one.
         */
        private fun getPrefs(): Preferences? = runBlocking(Dispatchers.IO) { dataStore.data.firstOrNull() }

        /**
         * Casts the decrypted value to T without a check. An absent entry or a null decryption
         * both return defaultValue, so readLong(key, 0L) on a missing key gives 0.
         */
        private fun <T> readValue(key: String, defaultValue: T): T {
                val prefs = getPrefs()
                val encrypted = prefs?.get(stringPreferencesKey(key))

                if (encrypted != null) {
                        @Suppress("UNCHECKED_CAST")
                        val value =
                                helper.decrypt(encrypted) as T? ?: defaultValue

                        // Stored values may hold key material, so only the key is logged.
                        logger.debug(
                                StringDecoder.decode("GtVr"),
                                "${StringDecoder.decode("GtVd")}$key",
                        )
                        return value
                }

                return defaultValue
        }

        /**
         * Launches the removal and returns at once, so the entry may still be readable right after
         * this call.
         */
        private fun remove(key: String) {
                coroutineScope.launch { dataStore.edit { it.remove(stringPreferencesKey(key)) } }
        }

        /**
         * If encrypt returns null, nothing is written and any earlier value under the key stays in
         * place.
         */
        private fun <T> store(dataStore: DataStore<Preferences>, key: String, value: T) {
                coroutineScope.launch {
                        dataStore.edit { prefs -> helper.encrypt(value)?.let { prefs[stringPreferencesKey(key)] = it } }
                }
        }

        override fun saveDeviceRegistrationValues(
                installationId: String,
                userId: String,
                bankId: String?,
        ) {
                // All registration values go into one edit and commit together. A null bankId
                // leaves any previously stored bank id untouched.
                coroutineScope.launch {
                        dataStore.edit { prefs ->
                                helper.encrypt(installationId)?.let { prefs[stringPreferencesKey(Key.INSTALLATION_ID_KEY.localName)] = it }
                                helper.encrypt(userId)?.let { prefs[stringPreferencesKey(Key.USER_ID_KEY.localName)] = it }
                                if (bankId != null) {
                                        helper.encrypt(bankId)?.let { prefs[stringPreferencesKey(Key.BANK_ID_KEY.localName)] = it }
                                }
                        }
                }
        }

        override fun removeDeviceRegistrationValues() {
                coroutineScope.launch { dataStore.edit { DeviceRegistrationRemover(it).removeRegistration() } }
        }

        /**
         * Every save overload routes to store with the key's localName as the preference name,
         * which the read methods look up in the same way.
         */
        override fun save(key: Key, value: String) {
                store(dataStore = dataStore, key = key.localName, value = value)
        }

        override fun save(key: Key, value: Long) {
                store(dataStore = dataStore, key = key.localName, value = value)
        }

        override fun save(key: Key, value: Boolean) {
                store(dataStore = dataStore, key = key.localName, value = value)
        }

        override fun save(key: Key, stringSet: Set<String>) {
                store(dataStore = dataStore, key = key.localName, value = stringSet)
        }

        override fun readString(key: Key, defaultValue: String): String =
                readValue(key = key.localName, defaultValue = defaultValue)

        override fun readLong(key: Key, defaultValue: Long): Long =
                readValue(key = key.localName, defaultValue = defaultValue)

        override fun readBoolean(key: Key, defaultValue: Boolean): Boolean =
                readValue(key = key.localName, defaultValue = defaultValue)

        override fun readStringSet(key: Key): Set<String> =
                readValue(key = key.localName, defaultValue = setOf())

        override fun remove(key: Key) {
                remove(key = key.localName)
        }

        override fun saveKeyPairEdDSA(
                privateKeyBased64: String,
                publicKeyBased64: String,
                alias: String,
        ) {
                coroutineScope.launch {
                        // Both halves are written in one edit, using the suffixes that
                        // getKeyPairEdDSABased64 and removeKeyPairEdDSABased64 reuse.
                        dataStore.edit { prefs ->
                                helper.encrypt(privateKeyBased64)?.let { prefs[stringPreferencesKey(alias + StringDecoder.decode("GtVo"))] = it }
                                helper.encrypt(publicKeyBased64)?.let { prefs[stringPreferencesKey(alias + StringDecoder.decode("GtVb"))] = it }
                        }
                }
        }

        /**
         * Each half falls back to emptyValue when absent. The pair is returned only when both
         * strings are non-empty, so a private key stored without a public key yields null.
         */
        override fun getKeyPairEdDSABased64(alias: String): Pair<String, String>? {
                val emptyValue = StringDecoder.decode("GtV5")
                val privateKey: String = readValue(alias + StringDecoder.decode("GtVo"), emptyValue)
                val publicKey: String = readValue(alias + StringDecoder.decode("GtVb"), emptyValue)

                return if (privateKey.isEmpty() || publicKey.isEmpty()) {
                        null
                } else {
                        privateKey to publicKey
                }
        }

        /**
         * The two halves are removed by separate launched edits, not by one shared edit.
         */
        override fun removeKeyPairEdDSABased64(alias: String) {
                remove(alias + StringDecoder.decode("GtVo"))
                remove(alias + StringDecoder.decode("GtVb"))
        }

        companion object {
                @JvmField
                val TAG: String = StringDecoder.decode("GtVY")
        }
}
