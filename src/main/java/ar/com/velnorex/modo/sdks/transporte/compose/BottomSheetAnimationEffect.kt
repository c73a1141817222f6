package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableFloatState

/**
 * Resets the sheet offset once the transition targets the hidden state
 */
internal class BottomSheetAnimationEffect(
    private val transitionState: MutableTransitionState<Boolean>,
    private val offsetState: MutableFloatState
) {
    suspend operator fun invoke() {
        // Acts only while the target is hidden, so the drag offset survives while the sheet is
        // shown.
        if (!transitionState.targetState) {
            // The next show then starts undragged.
            offsetState.floatValue = 0f
        }
    }
}
