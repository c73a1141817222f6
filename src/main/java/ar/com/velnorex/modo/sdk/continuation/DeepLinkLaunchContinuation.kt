/*
 * Keeps the state of CYNORIXDeepLinksHandler.launch between suspensions, including a name and a
 * Logger, and calls launch again on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXDeepLinksHandler
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeepLinkLaunchContinuation(val handler: CYNORIXDeepLinksHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var name: String? = null
    var logger: Logger? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // Every argument is null, so launch has to take its inputs from this object instead.
        return handler.launch(null, null, null, null, null, this)
    }
}
