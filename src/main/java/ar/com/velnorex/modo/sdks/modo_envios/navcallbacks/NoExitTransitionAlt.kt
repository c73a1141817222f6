/*
 * Singleton exit-transition function that behaves exactly like NoExitTransition and returns
 * ExitTransition.None.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

object NoExitTransitionAlt : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    /**
     * Ignores the transition scope, so every initial and target state gives the same result.
     */
    override fun invoke(target: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }
}
