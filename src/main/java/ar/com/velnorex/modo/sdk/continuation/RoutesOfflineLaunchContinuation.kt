/*
 * Resumes CYNORIXRoutesHandler.handleOfflineLaunch after a suspension, passing null for both
 * inputs and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXRoutesHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RoutesOfflineLaunchContinuation(val handler: CYNORIXRoutesHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // Both inputs are null on resume, so handleOfflineLaunch must not depend on them when
        // label carries the flag.
        return handler.handleOfflineLaunch(null, null, this)
    }
}
