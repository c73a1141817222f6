/*
 * Supplies the exit animation for a destination being left: a horizontal slide whose end offset
 * comes from ExitOffsetProvider, with the transition scope itself unused.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

object DefaultExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition  {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(targetOffsetX = ExitOffsetProvider)
    }
}
