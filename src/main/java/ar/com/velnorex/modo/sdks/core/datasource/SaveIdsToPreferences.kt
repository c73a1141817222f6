package ar.com.velnorex.modo.sdks.core.datasource

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import app.strings.StringDecoder

/**
 * Class to save the device's identifiers to Preferences.
 *
 * @property store SecureStore that provides the logger and the encryption helper.
 * @property installationId String Installation id.
 * @property userId String User id.
 * @property bankId String? Bank id.
 */
internal class SaveIdsToPreferences(
    private val store: SecureStore,
    private val installationId: String,
    private val userId: String,
    private val bankId: String?,
) {
    /**
     * Save the encrypted installation ID, user ID and, if present, bank ID to Preferences.
     *
     * @param preferences MutablePreferences to write to.
     *
     * @see SecureUseCase.Key
     */
    fun saveTo(preferences: MutablePreferences) {
        store.logger.debug(
            tag = StringDecoder.decode("GtVu"),
            message = StringDecoder.decode("GtVt") + installationId + StringDecoder.decode("GtVG") + userId +
                StringDecoder.decode("GtVT") + bankId,
        )
        // If encrypt returns null, nothing is written under this key, so any value already stored
        // there is kept.
        store.helper.encrypt(installationId)?.let { encryptedInstallationId ->
            preferences[stringPreferencesKey(
                SecureUseCase.Key.INSTALLATION_ID_KEY.localName,
            )] =
                encryptedInstallationId
        }
        // Each id is encrypted separately, so a failure for one id does not stop the others from
        // being written.
        store.helper.encrypt(userId)?.let { encryptedUserId ->
            preferences[stringPreferencesKey(SecureUseCase.Key.USER_ID_KEY.localName)] =
                encryptedUserId
        }
        // A null bankId writes nothing and does not remove a bank id that was stored before.
        bankId?.also { bankId ->
            store.helper.encrypt(bankId)?.let { encryptedBankId ->
                preferences[stringPreferencesKey(SecureUseCase.Key.BANK_ID_KEY.localName)] =
                    encryptedBankId
            }
        }
    }
}
