/*
 * Builds the forward-exit animation. The leaving screen slides horizontally to the target offset
 * that SentinelIndexFunction computes from its full width.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally

object SlideOutFullTransition : Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition =
        slideOutHorizontally(
            targetOffsetX = SentinelIndexFunction,
        )
}
