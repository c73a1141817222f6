/*
 * Reusable exit-transition lambda for navigation that passes the origin and target destination
 * routes, either of which may be null, to defaultExitTransition to pick the animation.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import ar.com.velnorex.modo.sdks.transporte.navigation.defaultExitTransition

val DefaultExitLambda: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) = {
    defaultExitTransition(initialState.destination.route, targetState.destination.route)
}
