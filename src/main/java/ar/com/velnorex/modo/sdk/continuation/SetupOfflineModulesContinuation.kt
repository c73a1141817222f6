/*
 * Keeps an offline flag, a module set, a Logger and a transport initializer while
 * CYNORIXSetupHandler.initializeOfflineModules is suspended. It calls that method again on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import ar.com.velnorex.modo.sdk.main.CYNORIXSetupHandler
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.main.MODOTransporteInitializer

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetupOfflineModulesContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    /**
     * Saved value of the flag; the resume call always passes false, so the real value must come
     * from here.
     */
    var offline: Boolean = false
    var modules: Any? = null
    var logger: Logger? = null
    var transporter: MODOTransporteInitializer? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        return CYNORIXSetupHandler.initializeOfflineModules(false, this)
    }
}
