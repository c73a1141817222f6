package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location

import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewLocationUseCaseImpl

import com.google.android.gms.tasks.OnFailureListener

import app.strings.StringDecoder

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

/**
 * A listener for the result of a Google Play Services Location update.
 * This listener is used as a callback for the `addOnFailureListener` of a `Task`.
 *
 * @param useCase The [WebViewLocationUseCaseImpl] that manages the location fetching logic.
 * @param continuation The [CancellableContinuation] that wrap the location retrieval in a
 * non-blocking coroutine. It is used to resume the coroutine
 * with a `null` value when the task fails.
 */
class LocationFailureListener(
    private val useCase: WebViewLocationUseCaseImpl,
    private val continuation: CancellableContinuation<Location?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // A null exception message is logged as the text "null".
        useCase.logger.error(tag = StringDecoder.decode("t7d"), exception.message.toString())
        // Failure resumes with null, so callers see "no location" instead of an exception.
        continuation.resume(null)
    }
}
