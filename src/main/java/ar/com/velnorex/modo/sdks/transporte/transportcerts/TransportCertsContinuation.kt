/*
 * Resumes TransportCertsRepositoryImpl.getTransportCertsByAccounts after each suspension;
 * invokeSuspend saves the outcome, sets the sign bit of stateFlags and starts the reference again,
 * cast unchecked to a one-argument suspend function, with null as its argument and this as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ar.com.velnorex.modo.sdks.transporte.transportcerts

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.transport_certs.TransportCertsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransportCertsContinuation(
    val repository: TransportCertsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var response: ResponseResult? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    /**
     * ContinuationImpl delivers any returned value other than the suspended marker to completion;
     * the marker means completion waits.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::getTransportCertsByAccounts as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(null, this)
    }
}
