/*
 * Resumes CYNORIXStorageHandler.getSecureCard, which is called on the object itself, so no handler
 * is kept; only result and label survive the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXStorageHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SecureCardContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // The null argument means getSecureCard has to take its state from this object on
        // re-entry.
        return CYNORIXStorageHandler.getSecureCard(null, this)
    }
}
