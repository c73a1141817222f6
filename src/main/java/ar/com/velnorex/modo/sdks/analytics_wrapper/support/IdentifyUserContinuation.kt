// The coroutine base class and Result's raw value are not public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.analytics_wrapper.support

import ar.com.velnorex.modo.sdks.analytics_wrapper.AmplitudeAnalyticsManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State kept for identifyUser between suspensions: the saved fields carry its locals, and label
 * records which suspension point to resume from.
 */
internal class IdentifyUserContinuation(
  val manager: AmplitudeAnalyticsManager,
  completion: Continuation<Any?>
) : ContinuationImpl(completion) {
  var savedValue: Any? = null
  var savedState: Any? = null
  var savedInput: Any? = null
  var savedManager: AmplitudeAnalyticsManager? = null
  var result: Any? = null
  var label: Int = 0

  // The sign bit tells identifyUser that it is being resumed with this continuation.
  override fun invokeSuspend(result: Result<Any?>): Any? {
    label = label or Int.MIN_VALUE
    // The raw value is stored, so a failure reaches identifyUser without being thrown here.
    this.result = result.value
    return (manager::identifyUser).startCoroutineUninterceptedOrReturn(this)
  }
}
