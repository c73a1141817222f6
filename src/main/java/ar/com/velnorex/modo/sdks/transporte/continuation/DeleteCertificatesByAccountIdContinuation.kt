/*
 * Resumes TransportCertificateLocalDataSourceImpl.deleteCertificatesByAccountId when its
 * suspension completes: the outcome goes into result, label is flagged and the method is
 * re-entered with this continuation. The suppression reaches the standard library's internal
 * Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.continuation

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteCertificatesByAccountIdContinuation(
    @JvmField
    val dataSource: TransportCertificateLocalDataSourceImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        // ORing in Int.MIN_VALUE makes label negative without losing its step, so label 2 becomes
        // -2147483646.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        @Suppress("UNCHECKED_CAST")
        val deleteCertificatesByAccountId = TransportCertificateLocalDataSourceImpl::deleteCertificatesByAccountId
            as (TransportCertificateLocalDataSourceImpl, Any?, Continuation<Any?>) -> Any?
        return deleteCertificatesByAccountId(dataSource, null, this)
    }
}
