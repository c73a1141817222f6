/*
 * Picks the exit animation from the destination being opened. Heading to the history redirect
 * route gets none, and any other target slides out to 1000 pixels left of its place.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route

object HistoryExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // targetState is the entry being navigated to, unlike the enter transitions that test
        // initialState.
        val route = p1.targetState.destination.route
        return if (route == Route.TO_HISTORY_REDIRECT.rawValue) {
            return ExitTransition.None
        } else {
            slideOutHorizontally(targetOffsetX = NegativeDurationProvider)
        }
    }
}
