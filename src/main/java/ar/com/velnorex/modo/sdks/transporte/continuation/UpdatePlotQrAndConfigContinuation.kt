/*
 * Resumes TemplatePlotQrLocalDataSourceImpl.updatePlotQrAndConfig after it suspends by storing the
 * resume value, flagging label and re-entering the method with this continuation and a null
 * argument. The suppression reaches the internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.continuation

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TemplatePlotQrLocalDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdatePlotQrAndConfigContinuation(
    @JvmField
    val dataSource: TemplatePlotQrLocalDataSourceImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    /**
     * Holds a data-source reference between resumes. It starts as null and is never set here.
     */
    @JvmField
    var `L$0`: TemplatePlotQrLocalDataSourceImpl? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The unchecked cast exposes the trailing Continuation parameter so the suspend member can be
     * called from this ordinary method. The listed arity must match the member's parameters plus
     * one.
     */
    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        @Suppress("UNCHECKED_CAST")
        val updatePlotQrAndConfig = TemplatePlotQrLocalDataSourceImpl::updatePlotQrAndConfig
            as (TemplatePlotQrLocalDataSourceImpl, Any?, Continuation<Any?>) -> Any?
        return updatePlotQrAndConfig(dataSource, null, this)
    }
}
