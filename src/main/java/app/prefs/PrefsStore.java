package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.AppContext;
import app.core.NativeBridge;

/**
 * Typed key-value access to the native store, grouped by namespace. The read methods first move a
 * matching entry from the default SharedPreferences into that store.
 */
public class PrefsStore {
        /*
	* Primary store access methods
        */
	
        public static String getString(String ns, String key, String defaultValue) {
                return NativeBridge.jJk230(ns, key, defaultValue);
        }
        
	public static boolean getBool(String ns, String name, boolean defaultValue) {
                return NativeBridge.nCrKx5(ns, name, defaultValue);
	}

	public static double getDouble(String ns, String name, double defaultValue) {
                return NativeBridge.pOcLF5(ns, name, defaultValue);
	}

	public static int getInt(String ns, String name, int defaultValue) {
                return NativeBridge.og91Q7(ns, name, defaultValue);
	}

	public static void putString(String ns, String name, String value) {
                NativeBridge.mi0lg2(ns, name, value);
	}

	public static void putBool(String ns, String name, boolean value) {
                NativeBridge.cI3GI1(ns, name, value);
	}

	public static void putDouble(String ns, String name, double value) {
                NativeBridge.cceo85(ns, name, value);
	}

	public static void putInt(String ns, String name, int value) {
                NativeBridge.iFq6Y9(ns, name, value);
	}

	/**
	 * The migrating readers call this right after each put.
	 */
	public static void save(String ns) {
                NativeBridge.xBVnT4(ns);
	}
        
        public static void remove(String ns, String name) {
                NativeBridge.ujj2u8(ns, name);
        }
        
        /*
        * Legacy store access methods
        * -- Used for migrating from the legacy SharedPrefs storing to our store system
        */
 
        public static String readString(String ns, String key, String defaultValue) {
                return getStringMigrating(ns, key, defaultValue);
        }

        public static boolean readBool(String ns, String name, boolean defaultValue) {
                return getBoolMigrating(ns, name, defaultValue);
        }

        /**
         * apply() commits in memory at once and writes to disk asynchronously.
         */
        private static void clearLegacyPref(Context context, String name) {
                SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove(name);
                editor.apply();
        }

        private static String getStringMigrating(String ns, String key, String defaultValue) {
                String str = defaultValue;
                boolean exist = false;
                Context context = AppContext.get();

                // Without a context the legacy store can't be read, so the value comes from the
                // native store.
                if (context == null) {
                       str = defaultValue;
                } else {
                       SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
		       context);

		       // A key holding another type throws here. contains() still reports it, so the
		       // default is migrated and the legacy entry removed.
		       try {
		           str = sharedPreferences.getString(key, defaultValue);
		       } catch (ClassCastException e) {
		           str = defaultValue;
		       }

	               if (sharedPreferences.contains(key)) {
		            exist = true;
                        }
                }

                // Write and save before deleting, so the value is in the native store before the
                // legacy entry goes. Later reads then take the else branch.
                if (exist) {
                       putString(ns, key, str);
                       save(ns);
                       clearLegacyPref(context, key);
                       return str;
                } else {
                       return getString(ns, key, defaultValue);
                }
        }

        /**
         * Same migration as getStringMigrating, for booleans.
         */
        private static boolean getBoolMigrating(String ns, String name, boolean defaultValue) {
                boolean exist = false;
                Context context = AppContext.get();
                boolean value;

                if (context == null) {
                       value = defaultValue;
                } else {
                       SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
			context);

		       try {
		            value = sharedPreferences.getBoolean(name, defaultValue);
		       } catch (ClassCastException e) {
		            value = defaultValue;
		       }
		
		       if (sharedPreferences.contains(name)) {
		            exist = true;
		       }
                }

                if (exist){
                       putBool(ns, name, value);
                       save(ns);
                       clearLegacyPref(context, name);
                       return value;
                } else {
                       return getBool(ns, name, defaultValue);
                }
        }
}
