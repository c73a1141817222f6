/*
 * Holds the user id and state of CYNORIXSetupHandler.identifyUser across a suspension. On resume,
 * it calls identifyUser with only this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXSetupHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetupIdentifyUserContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var userId: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Saved before label changes, so the re-entered method can read the outcome of the awaited
        // call.
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        return CYNORIXSetupHandler.identifyUser(this)
    }
}
