package ar.com.velnorex.modo.sdks.modo_mapa.task

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Helper class to resume coroutine with null when the Task fails
 */
class TaskFailureListener(private val continuation: Continuation<Any?>) : OnFailureListener {
    override fun onFailure(err: Exception) {
        // The exception is dropped, so callers see a failure only as a null result.
        continuation.resume(null)
    }
}
