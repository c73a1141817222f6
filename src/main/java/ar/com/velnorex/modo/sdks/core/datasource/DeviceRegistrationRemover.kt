/*
 * Clears the installation, user and bank identifiers from a MutablePreferences that is being
 * edited. The removals take effect only when the enclosing DataStore edit commits, as in
 * SecureStore.removeDeviceRegistrationValues.
 */
package ar.com.velnorex.modo.sdks.core.datasource

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DeviceRegistrationRemover(private val preferences: MutablePreferences) {
    fun removeRegistration() {
        preferences.remove(stringPreferencesKey(SecureUseCase.Key.INSTALLATION_ID_KEY.localName))
        preferences.remove(stringPreferencesKey(SecureUseCase.Key.USER_ID_KEY.localName))
        preferences.remove(stringPreferencesKey(SecureUseCase.Key.BANK_ID_KEY.localName))
    }
}
