// The coroutine base class and Result's raw value are not public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.analytics_wrapper.support

import ar.com.velnorex.modo.sdks.analytics_wrapper.AnalyticsWrapperInitializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State kept for setup between suspensions: label records which suspension point to resume from,
 * and result holds the value it resumes with.
 */
internal class SetupContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0

  // The sign bit tells setup that it is being resumed with this continuation.
  override fun invokeSuspend(result: Result<Any?>): Any? {
    label = label or Int.MIN_VALUE
    this.result = result.value
    return (AnalyticsWrapperInitializer::setup).startCoroutineUninterceptedOrReturn(this)
  }
}
