/*
 * Reusable enter-transition lambda for navigation that passes the origin and target destination
 * routes, either of which may be null, to defaultEnterTransition to pick the animation.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import ar.com.velnorex.modo.sdks.transporte.navigation.defaultEnterTransition

val DefaultEnterLambda: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?) = {
    defaultEnterTransition(initialState.destination.route, targetState.destination.route)
}
