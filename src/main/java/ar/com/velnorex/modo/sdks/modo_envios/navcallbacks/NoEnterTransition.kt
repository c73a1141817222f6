/*
 * Singleton enter-transition function that returns EnterTransition.None, so a destination using it
 * appears without an enter animation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object NoEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    /**
     * Ignores the transition scope, so every initial and target state gives the same result.
     */
    override fun invoke(target: AnimatedContentTransitionScope<*>): EnterTransition {
        return EnterTransition.None
    }
}
