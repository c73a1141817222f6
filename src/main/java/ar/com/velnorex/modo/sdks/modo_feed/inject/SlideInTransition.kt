/*
 * Builds the pop-enter animation. The returning screen slides in horizontally from a fixed -1000
 * pixels, not an offset scaled to its width.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally

object SlideInTransition : Function1<AnimatedContentTransitionScope<*>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition =
        slideInHorizontally(
            initialOffsetX = InitialOffsetLambda,
        )
}
