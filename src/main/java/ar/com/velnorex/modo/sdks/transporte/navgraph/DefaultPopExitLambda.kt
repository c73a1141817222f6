/*
 * Reusable pop-exit transition lambda that passes the origin and target destination routes, either
 * of which may be null, to defaultPopExitTransition to choose the animation on back navigation.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import ar.com.velnorex.modo.sdks.transporte.navigation.defaultPopExitTransition

val DefaultPopExitLambda: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?) = {
    defaultPopExitTransition(initialState.destination.route, targetState.destination.route)
}
