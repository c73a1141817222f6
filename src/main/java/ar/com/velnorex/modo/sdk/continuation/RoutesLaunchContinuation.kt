@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdk.continuation

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import ar.com.velnorex.modo.sdk.main.CYNORIXRoutesHandler

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Takes no handler because launch is called on CYNORIXRoutesHandler itself.
 */
class RoutesLaunchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var name: String? = null
    var launcher: ActivityResultLauncher<Intent>? = null
    var activity: Context? = null
    /**
     * Nullable, so an absent request code stays distinct from a code of zero.
     */
    var requestCode: Int? = null
    var params: Map<String, Any?>? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as resumed for the handler's state machine
        label = label or Int.MIN_VALUE
        // The flag is always false and every input null on resume; the stored fields carry the
        // real launch inputs.
        return CYNORIXRoutesHandler.launch(null, null, null, null, null, false, null, this)
    }
}
