/*
 * Holds the Logger and state of CYNORIXSetupHandler.initializeOfflineTrackingModulesIfNeeded
 * across suspensions. When resumed, it calls that method again through the stored handler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXSetupHandler
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetupOfflineTrackingContinuation(val handler: CYNORIXSetupHandler, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var logger: Logger? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // Goes through the constructor's handler, so resuming reaches the same instance that
        // started the call.
        return handler.initializeOfflineTrackingModulesIfNeeded(this)
    }
}
