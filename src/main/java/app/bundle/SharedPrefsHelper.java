package app.bundle;

import android.content.SharedPreferences;

/**
 * Reads of SharedPreferences for the runtime and the SDKs.
 */
public class SharedPrefsHelper {
    public static String getString(SharedPreferences prefs, String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
