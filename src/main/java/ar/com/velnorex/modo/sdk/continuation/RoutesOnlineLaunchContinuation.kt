/*
 * Saves a routes handler and a route id while CYNORIXRoutesHandler.handleOnlineLaunch is
 * suspended, and calls handleOnlineLaunch again on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXRoutesHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RoutesOnlineLaunchContinuation(val handler: CYNORIXRoutesHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * Saved state, distinct from the constructor's handler, which is the object the resume call
     * goes through.
     */
    var routesHandler: CYNORIXRoutesHandler? = null
    var routeId: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        return handler.handleOnlineLaunch(null, this)
    }
}
