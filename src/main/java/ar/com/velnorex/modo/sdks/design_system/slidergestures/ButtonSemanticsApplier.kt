/*
 * Builds the semantics block that makes the swipe slider look like a single button to
 * accessibility services, with a spoken description. A click from a screen-reader user launches
 * SwipeCompletionCoroutine in the given scope. That coroutine gets the slider's shared offset,
 * progress, value, pressed, visible, active, sound and vibration states, so it acts on the same
 * state the visual slider reads. Clicks made without touch exploration change nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every value SwipeCompletionCoroutine needs, so the semantics block can start a completion
 * without reaching back into the composable.
 */
internal class ButtonSemanticsApplier(
    private val contentDescription: String?,
    private val fallbackDescription: String,
    private val accessibilityManager: AccessibilityManager,
    private val scope: CoroutineScope,
    private val trackLength: Float,
    private val offsetState: MutableState<Float>,
    private val progressState: MutableState<Float>,
    private val sliderValue: MutableFloatState,
    private val minOffset: Float,
    private val maxOffset: Float,
    private val swipeThreshold: Float,
    private val dragFactor: Float,
    private val pressedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val context: Context,
    private val onCompleted: () -> Unit,
    private val activeState: MutableState<Boolean>,
    private val soundIdState: MutableIntState,
    private val vibrationState: MutableState<Boolean>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Marks the node as a traversal group, so a screen reader moves through its children as
        // one unit.
        receiver.isTraversalGroup = true
        // A null contentDescription falls back to fallbackDescription, so the node always gets
        // some text.
        receiver.contentDescription = contentDescription ?: fallbackDescription
        receiver.onClick {
            // Only screen-reader users complete the swipe by a click
            if (accessibilityManager.isTouchExplorationEnabled) {
                // The launch is not awaited: onClick returns straight away while the completion
                // runs in scope.
                scope.launch(
                    block = SwipeCompletionCoroutine(
                        trackLength,
                        offsetState,
                        progressState,
                        sliderValue,
                        minOffset,
                        maxOffset,
                        swipeThreshold,
                        dragFactor,
                        pressedState,
                        visibleState,
                        scope,
                        context,
                        onCompleted,
                        activeState,
                        soundIdState,
                        vibrationState
                    )
                )
            }
            // Returning true reports the action as handled even when touch exploration is off, so
            // such a click is consumed with no effect.
            true
        }
        // Role.Button makes services announce the node as a button.
        receiver.role = Role.Button
    }
}
