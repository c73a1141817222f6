/*
 * Resumes DebtRecoveryRepositoryImpl.getDebtRecoveryStatus: invokeSuspend keeps the outcome, sets
 * the sign bit of stateFlags and restarts the function reference, cast unchecked to a one-argument
 * suspend function, with null as its argument and this as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ar.com.velnorex.modo.sdks.transporte.debtrecovery2

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt_recovery.DebtRecoveryRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DebtRecoveryStatusContinuation(
    val repository: DebtRecoveryRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This and the three fields below are public slots that start null or 0 and are not written by
     * this class.
     */
    var firstRepository: DebtRecoveryRepositoryImpl? = null
    var debtId: String? = null
    var firstState: Int = 0
    var secondState: Int = 0
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::getDebtRecoveryStatus as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(null, this)
    }
}
