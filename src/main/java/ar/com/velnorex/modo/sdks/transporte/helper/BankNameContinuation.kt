@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.helper

import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds a suspended getBankName call's state; the call is re-entered with this same instance.
 */
class BankNameContinuation(
    val helper: MODOTransportHelper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the top bit changes; the lower bits stay, so 1 becomes -2147483647.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (helper::getBankName).startCoroutineUninterceptedOrReturn(this)
    }
}
