/*
 * Turns a Google Play services Task into a suspending call that returns the task's result, or null
 * when the task fails or is cancelled.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.extensions

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun <T> Task<T>.awaitResult(): T? = suspendCoroutine { continuation ->
    if (this.isComplete) {
        continuation.resume(if (isSuccessful) result else null)
    } else {
        this.addOnSuccessListener { continuation.resume(result) }
        this.addOnFailureListener { continuation.resume(null) }
        this.addOnCanceledListener { continuation.resume(null) }
    }
}
