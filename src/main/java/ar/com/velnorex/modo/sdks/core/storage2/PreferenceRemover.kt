/*
 * Deletes one string preference, named by the given key, from a DataStore edit already in
 * progress.
 */
package ar.com.velnorex.modo.sdks.core.storage2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class PreferenceRemover(
    private val key: String,
) {
    fun remove(prefs: MutablePreferences) {
        prefs.remove(stringPreferencesKey(key))
    }
}
