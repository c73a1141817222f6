/*
 * Picks the enter animation from the entry being left. Arriving from the history redirect route
 * gets no animation, and any other origin slides in from 1000 pixels to the left.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route

object FallbackEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // A null route never matches the redirect value, so it takes the slide.
        val route = p1.initialState.destination.route
        return if (route == Route.TO_HISTORY_REDIRECT.rawValue) {
            EnterTransition.None
        } else {
            slideInHorizontally(initialOffsetX = NegativeOffsetProvider)
        }
    }
}
