/*
 * Turns a visibility Boolean into a launched coroutine. Each call starts a new job in the held
 * scope, and setVisible writes the value to both the StateFlow and the Compose state before that
 * Job completes.
 */
package ar.com.velnorex.modo.sdks.design_system.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Callable that launches the coroutine which delegates to [setVisible].
 */
internal class OnVisibilityChange(
    private val scope: CoroutineScope,
    private val visibleFlow: MutableStateFlow<Boolean>,
    private val visibleState: MutableState<Boolean>
) : (Boolean) -> Job {
    override fun invoke(visible: Boolean): Job = scope.launch {
        setVisible(visibleFlow, visible, visibleState)
    }
}
