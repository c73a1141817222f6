/*
 * Keeps a route name, a strict flag and a routes handler while CYNORIXRoutesHandler.validateRoute
 * is suspended, then calls validateRoute again through the stored handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXRoutesHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ValidateRouteContinuation(val handler: CYNORIXRoutesHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var routesHandler: CYNORIXRoutesHandler? = null
    var routeName: String? = null
    var strict: Boolean = false
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // Both null and false are placeholders; the saved routeName and strict fields carry the
        // real values.
        return handler.validateRoute(null, false, this)
    }
}
