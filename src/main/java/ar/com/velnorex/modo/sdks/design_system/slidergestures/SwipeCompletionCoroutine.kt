package ar.com.velnorex.modo.sdks.design_system.slidergestures

import android.content.Context
import android.media.SoundPool
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.slider.checkSwipeCompletion
import ar.com.velnorex.modo.sdks.design_system.components.slider.executeSwipeCompletionAction
import ar.com.velnorex.modo.sdks.design_system.components.slider.updateSliderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// A coroutine that advances the slider until the swipe is complete, then runs the completion action
suspend fun swipeCompletionCoroutine(
    threshold: Float,                       // Swipe threshold value
    trackState: MutableState<Float>,        // Track width state
    dragState: MutableState<Float>,         // Drag position state
    progressState: MutableFloatState,      // Slider progress state
    arcStartX: Float,                       // Starting X position of the arc
    arcEndX: Float,                         // Ending X position of the arc
    arcYPadding: Float,                     // Vertical padding for Y position
    trackStrokeWidth: Float,                // Width of the slider track stroke
    shadowOffsetState: MutableState<Float>, // Shadow offset state
    isPressedState: MutableState<Boolean>,  // Track whether the slider is pressed
    coroutineScope: CoroutineScope,         // Scope for coroutine execution
    context: Context,                       // Application context for handling device
    onSwipeComplete: () -> Unit,            // Callback to be triggered on swipe completion
    isVisibleState: MutableState<Boolean>, // Track visibility state of the swipe gesture
    soundIdState: MutableIntState,          // Sound ID for swipe sound effects
    soundPoolState: MutableState<SoundPool?> // SoundPool for playing sound effects
) {
    // Each pass adds 10 to progress, redraws, then waits 10 ms. Example: starting from 0, progress
    // reaches 100 after 10 passes, about 100 ms. The loop exits only when checkSwipeCompletion
    // reports true for these threshold, track and drag states. Until then it runs until the
    // coroutine is cancelled.
    while (!checkSwipeCompletion(threshold, trackState, dragState)) {
        // Increment the progress
        progressState.floatValue = progressState.floatValue + 10f

        // Called after the increment, so the redraw uses the new progress value.
        updateSliderState(
            arcStartX = arcStartX,
            arcEndX = arcEndX,
            arcYPadding = arcYPadding,
            trackStrokeWidth = trackStrokeWidth,
            progressState = progressState,
            trackState = trackState,
            shadowOffsetState = shadowOffsetState,
            isPressedState = isPressedState
        )

        // delay suspends the loop, and this is where cancelling the calling coroutine stops it.
        delay(10L)  // Delay before the next update
    }

    // If the swipe is considered complete, execute the swipe completion action
    if (checkSwipeCompletion(threshold, trackState, dragState)) {
        // The action gets coroutineScope, so it can launch work that outlives this call. It also
        // gets the sound pool and sound id loaded elsewhere.
        executeSwipeCompletionAction(
            arcStartX = arcStartX,
            coroutineScope = coroutineScope,
            shadowOffsetState = shadowOffsetState,
            context = context,
            onSwipeComplete = onSwipeComplete,
            isVisibleState = isVisibleState,
            soundIdState = soundIdState,
            soundPoolState = soundPoolState,
        )
    }
}
