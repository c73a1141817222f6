package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A listener for the result of a Google Play Services Location update.
 * This listener is used as a callback for the `addOnSuccessListener` of a `Task`.
 *
 * @param callback The lambda to be called with the retrieved [Location].
 * It is used to resume the coroutine with the location data.
 */
class LocationSuccessListener(
    private val callback: LocationResumeLambda,
) : OnSuccessListener<Location?> {
    /**
     * A null location is forwarded as is, so the waiter resumes with null.
     */
    override fun onSuccess(result: Location?) {
        callback(result)
    }
}
