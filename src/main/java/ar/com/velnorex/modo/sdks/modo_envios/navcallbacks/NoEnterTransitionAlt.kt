/*
 * Singleton enter-transition function that behaves exactly like NoEnterTransition and returns
 * EnterTransition.None.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object NoEnterTransitionAlt : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    /**
     * Ignores the transition scope, so every initial and target state gives the same result.
     */
    override fun invoke(target: AnimatedContentTransitionScope<*>): EnterTransition {
        return EnterTransition.None
    }
}
