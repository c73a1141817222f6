/*
 * Picks the exit animation from the destination being navigated to: no animation when that
 * destination is the history-redirect route, and otherwise a horizontal slide-out by
 * SlideOutOffset.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route

internal object TransferHistoryExitTransition :
    (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        // targetState is the incoming entry, so this is the route of the destination, not the
        // current screen's own route.
        val homeRoute = (scope.targetState as NavBackStackEntry).destination.route
        // No exit animation when leaving for the history redirect
        return if (homeRoute == Route.TO_HISTORY_REDIRECT.rawValue) {
            ExitTransition.None
        } else {
            slideOutHorizontally(targetOffsetX = SlideOutOffset)
        }
    }

}
