@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import android.content.Context

import ar.com.velnorex.modo.sdk.main.CYNORIXSecurePaymentHandler
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.CompletableDeferred

class SecurePaymentInitContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var context: Context? = null
    var payload: String? = null
    var loginType: SecurePaymentLoginType? = null
    /**
     * Kept with context, payload and loginType so they survive suspension points.
     */
    var deferred: CompletableDeferred<Boolean>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // Called on the CYNORIXSecurePaymentHandler object, so no handler is stored, and all four
        // inputs are null on resume.
        return CYNORIXSecurePaymentHandler.initialize(null, null, null, null, this)
    }
}
