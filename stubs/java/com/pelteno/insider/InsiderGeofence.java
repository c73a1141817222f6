// Stand-in for the Insider SDK (com.useinsider:insider, served only from Insider's own repository, its package renamed
// here to com.pelteno.insider): only the members this project calls, doing their plain work.
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ids of the geofences registered last, kept so that the next registration removes them first. */
public class InsiderGeofence {
    private static final String KEY = "insider_geofences";

    public interface GeofenceRemovalCallback {
        void onRemoved();
    }

    public static void storeGeofencesToBeRemoved(Context context, ArrayList<String> ids) {
        SharedPreferences prefs = StorageHelper.getPreferences(context, StorageKeys.SdkStorageKey.get());
        prefs.edit().putString(KEY, String.join("\n", ids)).commit();
    }

    public static List<String> retrieveGeofencesToBeRemoved(Context context) {
        String stored = StorageHelper.getPreferences(context, StorageKeys.SdkStorageKey.get()).getString(KEY, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }
}
