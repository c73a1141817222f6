@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.configs

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.config.ConfigsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds a suspended updateConfigs call's state; the same instance is handed back when the call is
 * re-entered.
 */
class UpdateConfigsContinuation(
    val repository: ConfigsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstRepository: ConfigsRepositoryImpl? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added; a stored 1 becomes -2147483647.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::updateConfigs).startCoroutineUninterceptedOrReturn(this)
    }
}
