/*
 * Suspending helper that tweens a Compose float Animatable to a target over a fixed duration.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Animates [animatable] to [targetValue] over 200 ms.
 */
internal suspend fun animateToTargetCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float,
) {
    // Suspends until the value reaches the target or the animation is cancelled.
    animatable.animateTo(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 200),
    )
}
