/*
 * Stores the pending state of CYNORIXDeepLinksHandler.getRouteId, including the route id. When
 * resumed, it calls getRouteId again with a null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXDeepLinksHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RouteIdContinuation(val handler: CYNORIXDeepLinksHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var routeId: String? = null
    var result: Any? = null
    /**
     * Suspension point to resume at; the sign bit set on resume is a flag, not part of that index.
     */
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        return handler.getRouteId(null, this)
    }
}
