/*
 * Singleton exit-transition function that returns ExitTransition.None, so a destination using it
 * leaves without animation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

object NoExitTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    /**
     * Ignores the scope, so every transition gives the same result.
     */
    override fun invoke(target: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }
}
