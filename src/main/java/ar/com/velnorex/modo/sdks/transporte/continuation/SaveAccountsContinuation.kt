/*
 * Resumes AccountLocalDataSourceImpl.saveAccounts after it suspends by saving the resume value,
 * flagging label and re-invoking the method with this continuation and a null list argument. The
 * suppression covers the internal Result.value and ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.continuation

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.AccountLocalDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveAccountsContinuation(
    @JvmField
    val dataSource: AccountLocalDataSourceImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    /**
     * Holds a data-source reference between resumes. This class only declares it, and it starts as
     * null.
     */
    @JvmField
    var `L$0`: AccountLocalDataSourceImpl? = null

    /**
     * Holds a list between resumes. The star projection means no element type is checked here.
     */
    @JvmField
    var `L$1`: List<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; its state is restored from this continuation.
        @Suppress("UNCHECKED_CAST")
        val saveAccounts = AccountLocalDataSourceImpl::saveAccounts
            as (AccountLocalDataSourceImpl, Any?, Continuation<Any?>) -> Any?
        return saveAccounts(dataSource, null, this)
    }
}
