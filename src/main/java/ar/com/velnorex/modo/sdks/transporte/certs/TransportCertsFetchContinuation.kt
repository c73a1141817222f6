/*
 * Keeps resume state for fetchTransportCerts: on each resumption it stores the incoming result,
 * flags the label and calls the function again with itself, offering public slots for the label
 * and two ResponseResult values across suspensions. The file-level suppression permits extending
 * the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.certs

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs.TransportCertsDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransportCertsFetchContinuation(
    val dataSource: TransportCertsDataSourceImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var primaryResult: ResponseResult? = null
    var secondaryResult: ResponseResult? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit: label 1 becomes 0x80000001, and the low bits are kept.
        label = label or Integer.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes at the stored label
        @Suppress("UNCHECKED_CAST")
        return (TransportCertsDataSourceImpl::fetchTransportCerts as (TransportCertsDataSourceImpl, Any?, Continuation<Any?>) -> Any?)(dataSource, null, this)
    }
}
