/*
 * Resumes TransportCertsRepositoryImpl.getRemoteCertsByAccount: the resumed outcome is stored in
 * result, stateFlags gets its sign bit set, and the reference, cast unchecked to take one
 * argument, is restarted with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ar.com.velnorex.modo.sdks.transporte.transportcerts

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.transport_certs.TransportCertsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RemoteCertsContinuation(
    val repository: TransportCertsRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstRepository: TransportCertsRepositoryImpl? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set without touching the rest: 1 becomes -2147483647.
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::getRemoteCertsByAccount as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(null, this)
    }
}
