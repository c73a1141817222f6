package ar.com.velnorex.modo.sdks.core.datasource.migration

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase

import app.strings.StringDecoder

import java.security.KeyStore

internal class SecureStorageMigratorImpl(
    private val context: Context,
    private val secureStore: SecureUseCase,
    private val logger: Logger
) : SecureStorageMigrator {

    companion object {
        val TAG = StringDecoder.decode("GtJT")
    }

    /**
     * Perform migration of user data from Encrypted Shared Preferences to DataStore
     *
     * It take the data of old [SharedPreferences] and saves it to preferenceDataStore/SecureStore,
     * and remove all old data.
     */
    override suspend fun performMigrationIfNeeded() {
        val logIdentifier = StringDecoder.decode("GtJR")
        // Migration runs only when the old file exists and the store does not report it as done.
        if (!hasToPerformMigration()) {
            logger.debug(tag = logIdentifier, message = StringDecoder.decode("GtJI"))
            return
        } else {
            logger.debug(tag = logIdentifier, message = StringDecoder.decode("GtJs"))
            // If reading or saving fails, the method returns before deleting anything, so the old
            // file and key stay in place.
            try {
                // Step 1: Retrieve data from Encrypted Shared Preferences
                val encryptedPreferences = getEncryptedSharedPreferences()
                // Step 2: Save retrieved data to DataStore
                secureStore.saveDataFromMigration(encryptedPreferences.all)
            } catch (e: Exception) {
                logger.error(tag = logIdentifier, message = StringDecoder.decode("GtJd"), throwable = e)
                return
            }
            // This runs only after the save succeeded. The key is deleted before the file, so if
            // deleting the file fails, the file stays without its key.
            try {
                // Step 3: Delete old master key and preferences file
                deleteMasterKeyEntry()
                deleteExistingPref()
                // Step 4: successful migration
                logger.debug(tag = logIdentifier, message = "Migration from Encrypted Shared Preferences to DataStore was completed")
            } catch (e: Exception) {
                logger.error(tag = logIdentifier, message = StringDecoder.decode("GtJd"), throwable = e)
            }
        }
    }

    // Helper function to retrieve Encrypted Shared Preferences
    private fun getEncryptedSharedPreferences(): SharedPreferences {
        // The alias and schemes must match the ones used when the file was written; otherwise its
        // contents cannot be decrypted.
        val masterKeyAlias =
            MasterKey.Builder(context, StringDecoder.decode("GtJM"))
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        return EncryptedSharedPreferences.create(
            context,
            StringDecoder.decode("GtJz"),
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Checks whether the migration from the old Encrypted Shared Preferences should be performed or not.
     * @return true if we should perform the migration, false otherwise
     */
    private fun hasToPerformMigration(): Boolean {
        val isSharedPrefFileExist = EncryptedSharedPrefFileUtil()
            .sharedPrefExist(context = context)
        // The file check comes first, so isMigrationDone is not called when there is no old file.
        return isSharedPrefFileExist && !secureStore.isMigrationDone()
    }

    private fun deleteExistingPref() {
        context.deleteSharedPreferences(StringDecoder.decode("GtJj"))
    }

    private fun deleteMasterKeyEntry() {
        val provider = StringDecoder.decode("GtJE")
        KeyStore.getInstance(provider).apply {
            load(null)
            deleteEntry(StringDecoder.decode("GtJD"))
        }
    }
}
