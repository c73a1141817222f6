/*
 * Turns a Lottie animation state into a () -> Float that reads its current value on each call.
 */
package ar.com.velnorex.modo.sdks.design_system.skeletonloader

import com.airbnb.lottie.compose.LottieAnimationState

class LottieStateLambda(
    private val animationState: LottieAnimationState
) : () -> Float {
    override fun invoke(): Float = animationState.value
}
