/*
 * Picks the enter animation from the entry being left. Coming from the history redirect route gets
 * none, and any other origin slides in horizontally with the start offset from
 * RedirectEnterOffsetProvider.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route

object RedirectEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // A null route never equals the redirect value, so it slides.
        val route = p1.initialState.destination.route
        return if (route == Route.TO_HISTORY_REDIRECT.rawValue) {
            EnterTransition.None
        } else {
            slideInHorizontally(initialOffsetX = RedirectEnterOffsetProvider)
        }
    }
}
