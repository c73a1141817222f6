/*
 * Function object exposing a Lottie animation state; the value is read on each call, not captured
 * when the object is built.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import com.airbnb.lottie.compose.LottieAnimationState

internal class LoadingAccountBalanceLottieProgress(
    private val animationState: LottieAnimationState
) : () -> Any? {
    // Current progress of the loading animation
    override fun invoke(): Any? = animationState.value
}
