package ar.com.velnorex.modo.sdks.core.webview

import android.location.Location

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCanceledListener

import kotlinx.coroutines.CancellableContinuation

/**
 * A listener that cancels a Google Play Services cancellation token source and the waiting
 * coroutine when the task is canceled.
 *
 * @param cancellationSource The [CancellationTokenSource] that controls the cancellation.
 * @param continuation The [CancellableContinuation] to cancel when the task is canceled.
 */
class LocationCancelListener(
    private val cancellationSource: CancellationTokenSource,
    private val continuation: CancellableContinuation<Location?>,
) : OnCanceledListener {
    override fun onCanceled() {
        // Stops the pending location request before the waiting coroutine is released.
        cancellationSource.cancel()
        // Throws CancellationException into the waiter; this has no effect if it already resumed.
        continuation.cancel()
    }

}
