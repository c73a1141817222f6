/*
 * Resumes VoucherDataSourceImpl.getVoucher: each resumption stores its outcome in invokeResult,
 * sets the sign bit of stateFlags and restarts getVoucher, cast unchecked to a one-argument
 * suspend function, with null as its argument and this as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ar.com.velnorex.modo.sdks.transporte.voucher

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher.VoucherDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VoucherContinuation(
    val dataSource: VoucherDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This field and secondResult start null and are not written here.
     */
    var firstResult: ResponseResult? = null
    var secondResult: ResponseResult? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var invokeResult: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    /**
     * Declared for Java callers only; anything thrown reaches completion as a failed Result
     * through resumeWith.
     */
    @Throws(CustomException.NetworkException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        invokeResult = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (dataSource::getVoucher as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(null, this)
    }
}
