/*
 * Animates a given Animatable<Float> to a fixed target value over 500 ms with FastOutSlowInEasing.
 */
package ar.com.velnorex.modo.sdks.transporte.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class AnimateToValueAction(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float
) {
    /**
     * Suspends until the animation ends; under Compose Animatable rules, a later animateTo on the
     * same animatable cancels this call.
     */
    suspend operator fun invoke() {
        animatable.animateTo(
            targetValue = targetValue,
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
        )
    }
}
