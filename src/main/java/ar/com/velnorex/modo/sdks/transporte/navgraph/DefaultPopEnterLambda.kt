/*
 * Reusable pop-enter transition lambda that passes the origin and target destination routes,
 * either of which may be null, to defaultPopEnterTransition to choose the animation on back
 * navigation.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import ar.com.velnorex.modo.sdks.transporte.navigation.defaultPopEnterTransition

val DefaultPopEnterLambda: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?) = {
    defaultPopEnterTransition(initialState.destination.route, targetState.destination.route)
}
