/*
 * Lifecycle observer that writes false into the shared Boolean state each time its lifecycle
 * reaches ON_RESUME.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ResetStateOnResumeObserver(
    private val state: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // All other lifecycle events leave the state untouched.
        if (event == Lifecycle.Event.ON_RESUME) state.value = false
    }
}
