/*
 * Each time the suspended fetchConfigs call resumes, this object stores the incoming result and
 * calls fetchConfigs again with itself. The label field and the two ResponseResult fields keep
 * their values across suspension points.
 */
package ar.com.velnorex.modo.sdks.transporte.configs2

import ar.com.velnorex.modo.sdks.transporte.commons.ResponseResult
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.config.ConfigsDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of ConfigsDataSourceImpl.fetchConfigs between resumptions.
class ConfigsFetchContinuation(
    val dataSource: ConfigsDataSourceImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var firstResult: ResponseResult? = null
    var secondResult: ResponseResult? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so a label of 1 becomes
        // Int.MIN_VALUE + 1 before fetchConfigs is re-entered.
        label = label or Int.MIN_VALUE
        return dataSource.fetchConfigs(this)
    }
}
