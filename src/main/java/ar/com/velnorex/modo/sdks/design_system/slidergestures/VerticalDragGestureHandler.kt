/*
 * Turns vertical drags into slider movement. Each drag step updates the shared slider value and
 * then recomputes the slider's state from it. When the drag ends, checkSwipeCompletion decides
 * from swipeDistance and the offset and progress states whether the swipe completes. A completed
 * swipe runs the completion action; otherwise the slider is reset. The caller owns all the
 * MutableState objects passed in, so other code reading them sees these changes.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import android.content.Context
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import ar.com.velnorex.modo.sdks.design_system.components.slider.checkSwipeCompletion
import ar.com.velnorex.modo.sdks.design_system.components.slider.executeSwipeCompletionAction
import ar.com.velnorex.modo.sdks.design_system.components.slider.readSliderValue
import ar.com.velnorex.modo.sdks.design_system.components.slider.restartSlider
import ar.com.velnorex.modo.sdks.design_system.components.slider.updateSliderState
import ar.com.velnorex.modo.sdks.design_system.components.slider.writeSliderValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class VerticalDragGestureHandler(
    private val swipeDistance: Float,
    private val offsetState: MutableState<Float>,
    private val progressState: MutableState<Float>,
    private val minOffset: Float,
    private val scope: CoroutineScope,
    private val sliderState: MutableState<Float>,
    private val context: Context,
    private val onCompleted: () -> Unit,
    private val activeState: MutableState<Boolean>,
    private val soundIdState: MutableIntState,
    private val vibrationState: MutableState<Boolean>,
    private val maxOffset: Float,
    private val sliderValue: MutableFloatState,
    private val pressedState: MutableState<Boolean>,
    private val velocityScale: Float,
    private val dragFactor: Float,
) : PointerInputEventHandler {
    /**
     * detectVerticalDragGestures keeps suspending while the pointer input block is active, so one
     * handler serves many drags in a row.
     */
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onDragEnd = {
                if (checkSwipeCompletion(swipeDistance, offsetState, progressState)) {
                    // The completed path starts from minOffset and is the only path that receives
                    // onCompleted.
                    executeSwipeCompletionAction(
                        minOffset,
                        scope,
                        sliderState,
                        context,
                        onCompleted,
                        activeState,
                        soundIdState,
                        vibrationState
                    )
                } else {
                    // The reset path does not receive onCompleted, so a short swipe cannot trigger
                    // completion.
                    restartSlider(
                        minOffset,
                        maxOffset,
                        swipeDistance,
                        progressState,
                        sliderValue,
                        sliderState,
                        pressedState,
                        offsetState,
                        vibrationState
                    )
                }
            },
            onVerticalDrag = { change, dragAmount ->
                scope.launch {
                    // Each drag step runs in its own launched coroutine, so the pointer callback
                    // returns at once and the state changes land afterwards.
                    val current = sliderValue.readSliderValue()
                    // An upward drag moves the slider forward, scaled down by 1.5
                    sliderValue.writeSliderValue(
                        current + (-1 * (dragAmount / 1.5f))
                    )
                    // This call comes after the write, so it works from the new value.
                    // velocityScale and dragFactor are used only here.
                    updateSliderState(
                        minOffset,
                        velocityScale,
                        dragFactor,
                        maxOffset,
                        sliderValue,
                        offsetState,
                        sliderState,
                        pressedState
                    )
                }
            }
        )
    }
}
