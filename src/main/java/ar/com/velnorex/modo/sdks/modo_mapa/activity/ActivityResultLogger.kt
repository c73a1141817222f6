/*
 * Logs each activity result it receives at debug level, using the result's string form as the
 * message.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.activity

import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.strings.StringDecoder

object ActivityResultLogger : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Log.d(StringDecoder.decode("GmXu"), result.toString())
    }
}
