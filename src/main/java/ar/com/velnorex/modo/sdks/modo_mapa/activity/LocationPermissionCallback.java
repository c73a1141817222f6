/*
 * Handles a boolean activity result for the map activity. On true it goes on to check location
 * settings. On false it logs and shows the home map view instead.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.activity;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaActivity;

import app.strings.StringDecoder;

public final class LocationPermissionCallback implements ActivityResultCallback {
    public final MODOMapaActivity activity;

    public LocationPermissionCallback(MODOMapaActivity modoMapaActivity) {
        this.activity = modoMapaActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is cast directly to Boolean.
        if (((Boolean) obj).booleanValue()) {
            this.activity.checkLocationSettings();
        } else {
            Log.d(StringDecoder.decode("GmXt"), StringDecoder.decode("GmXG"));
            this.activity.setHomeMapViewContent();
        }
    }
}
