/*
 * Resumes TransportCertificateLocalDataSourceImpl.deleteCertificate after a suspension by storing
 * the resume value, flagging label and calling the method again with this continuation. The
 * suppression grants access to the internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.continuation

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteCertificateContinuation(
    @JvmField
    val dataSource: TransportCertificateLocalDataSourceImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Passes null for both value arguments, so on re-entry only dataSource and this object carry
     * state into deleteCertificate.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        @Suppress("UNCHECKED_CAST")
        val deleteCertificate = TransportCertificateLocalDataSourceImpl::deleteCertificate
            as (TransportCertificateLocalDataSourceImpl, Any?, Any?, Continuation<Any?>) -> Any?
        return deleteCertificate(dataSource, null, null, this)
    }
}
