/*
 * Resumes AccountsRepositoryImpl.getAccounts after a suspension: the stdlib's resumeWith calls
 * invokeSuspend, which records the outcome, marks stateFlags and calls getAccounts again with this
 * object as its continuation. If that call returns a value rather than the suspended marker, or
 * throws, ContinuationImpl passes the outcome on to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.accounts2

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.account.AccountsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AccountsContinuation(
    val repository: AccountsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstResult: Any? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    @Throws(CustomException.NetworkException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set, so the low bits are kept: 2 becomes -2147483646.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::getAccounts).startCoroutineUninterceptedOrReturn(this)
    }
}
