/*
 * Saves modules, a logger, a feed initializer and three untyped values while
 * CYNORIXSetupHandler.initializePostSessionModules is suspended. Resuming calls that method with
 * only this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXSetupHandler
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOInitializer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetupPostSessionContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var modules: Any? = null
    var logger: Logger? = null
    /**
     * Typed as Any? so any value can be parked here; the code that reads them has to cast them
     * back.
     */
    var savedObject: Any? = null
    var savedValue: Any? = null
    var savedTarget: Any? = null
    var feedInitializer: FeedMODOInitializer? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        return CYNORIXSetupHandler.initializePostSessionModules(this)
    }
}
