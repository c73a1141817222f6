/*
 * Resumes DebtRepositoryImpl.getDebtsByBankId by saving the resumed outcome, marking stateFlags
 * and calling the function reference again; the reference is cast unchecked to a one-argument
 * suspend function and invoked with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ar.com.velnorex.modo.sdks.transporte.debts

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt.DebtRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DebtsByBankContinuation(
    val repository: DebtRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var bankId: String? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR keeps any existing bits: 5 becomes -2147483643.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::getDebtsByBankId as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(null, this)
    }
}
