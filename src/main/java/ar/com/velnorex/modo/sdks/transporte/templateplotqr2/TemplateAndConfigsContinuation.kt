/*
 * Resumes TemplatePlotQrRepositoryImpl.getTemplateAndConfigs: invokeSuspend stores the outcome,
 * sets the sign bit of stateFlags and calls getTemplateAndConfigs again with this continuation,
 * returning either its value or the suspended marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.templateplotqr2

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.template_plot_qr.TemplatePlotQrRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TemplateAndConfigsContinuation(
    val repository: TemplatePlotQrRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstRepository: TemplatePlotQrRepositoryImpl? = null
    // Raw resumed value, stored unboxed for the suspending call to read back
    var result: Result<Any?> = Result.success(null)
    var stateFlags: Int = 0

    @Throws(CustomException.NetworkException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation
        return (repository::getTemplateAndConfigs).startCoroutineUninterceptedOrReturn(this)
    }
}
