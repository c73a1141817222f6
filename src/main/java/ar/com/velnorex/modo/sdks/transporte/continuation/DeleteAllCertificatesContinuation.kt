/*
 * Resumes TransportCertificateLocalDataSourceImpl.deleteAllCertificate after it suspends:
 * invokeSuspend stores the resume value, flags label and calls the method again with this object
 * as its continuation. The file-level suppression allows reading Result.value and subclassing
 * ContinuationImpl, both internal to the Kotlin standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.continuation

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteAllCertificatesContinuation(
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
        // Sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        @Suppress("UNCHECKED_CAST")
        val deleteAllCertificate = TransportCertificateLocalDataSourceImpl::deleteAllCertificate
            as (TransportCertificateLocalDataSourceImpl, Continuation<Any?>) -> Any?
        return deleteAllCertificate(dataSource, this)
    }
}
