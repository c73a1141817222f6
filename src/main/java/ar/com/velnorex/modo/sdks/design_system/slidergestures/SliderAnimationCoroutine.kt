package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Coroutine for handling slider animation: drives the progress from 0 to 1 over 300 ms, updating every 10 ms
suspend fun sliderAnimationCoroutine(
    animationProgress: MutableState<Float>,
    maxValue: Float
) {
    // The updater is built once, with animationProgress.value read at this moment, before the loop
    // starts.
    val onProgress = SliderWidthUpdater(
        currentState = animationProgress.value, // Pass the current progress state
        maxValue = maxValue, // Pass the maximum value to update the slider width
        animationProgressState = animationProgress // Pass the same state to keep progress in sync
    )
    val startTime = System.currentTimeMillis()
    val durationMillis = 300
    while (true) {
        // Progress comes from wall-clock time, not tick count, so a late tick skips ahead.
        // Example: 150 ms elapsed gives 0.5. coerceIn caps it at exactly 1f.
        val fraction = ((System.currentTimeMillis() - startTime).toFloat() / durationMillis).coerceIn(0f, 1f)
        onProgress(fraction)
        // Exact comparison works because coerceIn returns 1f itself once 300 ms have passed.
        if (fraction == 1f) {
            return
        }
        delay(10L)
    }
}
