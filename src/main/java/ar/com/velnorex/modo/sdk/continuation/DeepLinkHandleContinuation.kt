/*
 * Holds the locals of CYNORIXDeepLinksHandler.handle across a suspension and calls handle again
 * when the coroutine resumes. The suppression lets the code extend the internal ContinuationImpl
 * and read the internal Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXDeepLinksHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeepLinkHandleContinuation(
    val handler: CYNORIXDeepLinksHandler,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var deepLinksHandler: CYNORIXDeepLinksHandler? = null
    var route: Any? = null
    var sortKey: Comparable<*>? = null
    var params: Map<String, String>? = null
    var data: Any? = null
    var extras: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // All four arguments are null, so handle has to take its inputs from this object's fields.
        return handler.handle(null, null, null, null, this)
    }
}
