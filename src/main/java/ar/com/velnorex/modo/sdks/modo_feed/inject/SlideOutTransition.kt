/*
 * Builds the pop-exit animation. The popped screen slides horizontally to the offset
 * ExitOffsetLambdaSecond derives from its full width, and the scope is ignored.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object SlideOutTransition : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition =
        slideOutHorizontally(
            targetOffsetX = ExitOffsetLambdaSecond,
        )
}
