/*
 * Keeps the inputs and intermediate values of CYNORIXSessionHandler.validateDeviceSecurity while
 * it is suspended, such as SIM numbers, IMEIs and a certificate emission time. On resume, it calls
 * that method again with three nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import android.content.Context

import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdk.main.CYNORIXSessionHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionDeviceSecurityContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var context: Context? = null
    var loginType: LoginMethod? = null
    var token: String? = null
    var simNumbers: ArrayList<String>? = null
    var imeis: ArrayList<String>? = null
    /**
     * Zero until set; as a Long it cannot be null like the other fields.
     */
    var certificateDateOfEmission: Long = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        return CYNORIXSessionHandler.validateDeviceSecurity(null, null, null, this)
    }
}
