/*
 * Resumes ConfigLocalDataSourceImpl.updateConfig after a suspension by recording the resume value,
 * flagging label and calling updateConfig again with this continuation and a null argument. The
 * suppression exposes the internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.continuation

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.ConfigLocalDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateConfigContinuation(
    @JvmField
    val dataSource: ConfigLocalDataSourceImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    /**
     * Holds a ConfigLocalDataSourceImpl between resumes. Nothing in this class assigns it.
     */
    @JvmField
    var `L$0`: ConfigLocalDataSourceImpl? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        // Stores the raw value, so a failed resume stays wrapped instead of being thrown here.
        result = p0.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        @Suppress("UNCHECKED_CAST")
        val updateConfig = ConfigLocalDataSourceImpl::updateConfig
            as (ConfigLocalDataSourceImpl, Any?, Continuation<Any?>) -> Any?
        return updateConfig(dataSource, null, this)
    }
}
