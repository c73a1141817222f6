package ar.com.velnorex.modo.sdks.modo_mapa.activity

import android.app.Activity
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaActivity

import app.strings.StringDecoder

/**
 * Callback implementation for handling resolution results.
 * Responsible for handling the result of a resolution request and notifying the activity.
 */
class ResolutionResultCallback(private val activity: MODOMapaActivity) : ActivityResultCallback<ActivityResult> {
    /**
     * The map content is set whether or not the user accepted the settings change; a non-OK result
     * is only logged.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Log.d(
                StringDecoder.decode("GmXm"),
                StringDecoder.decode("GmXj"),
            )
        }
        activity.setHomeMapViewContent()
    }
}
