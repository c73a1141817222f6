package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

/**
 * A lambda class that wraps a [CancellableContinuation] to resume a coroutine with a nullable [Location].
 *
 * This class is used as a callback for asynchronous location retrieval operations (like from GMS Tasks)
 * to bridge the gap between callback-based APIs and the Kotlin Coroutines.
 *
 * @property continuation The [CancellableContinuation] that will be resumed with the location result.
 */
class LocationResumeLambda(private val continuation: CancellableContinuation<Location?>) :
    (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A continuation may be resumed only once, so a second call throws IllegalStateException.
        continuation.resume(location)
    }
}
