/*
 * Wraps the Compose NavHost so screen changes slide horizontally, except when the route being left
 * or entered is in noTransitionRoutes, which gives no animation. Each of the four transition
 * lambdas passes the source and target route strings to a matching default* function. A missing
 * route becomes an empty string through orEmpty. Forward navigation pushes the new screen in from
 * the right and the old one out to the left, and a pop reverses both directions.
 */
package ar.com.velnorex.modo.sdks.transporte.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

// Routes that are entered and left without a slide animation.
private val noTransitionRoutes = setOf(Route.INITIAL_LOADING.rawValue)

@Composable
fun NavHostWithTransitions(controller: NavHostController,
                           startDestination: String,
                           builder: NavGraphBuilder.() -> Unit) {
    // NavHost runs these lambdas on each transition, with initialState as the entry being left and
    // targetState as the entry being shown.
    NavHost(
        navController = controller,
        startDestination = startDestination,
        enterTransition = { defaultEnterTransition(initialState.destination.route.orEmpty(), targetState.destination.route.orEmpty()) },
        exitTransition = { defaultExitTransition(initialState.destination.route.orEmpty(), targetState.destination.route.orEmpty()) },
        popEnterTransition = { defaultPopEnterTransition(initialState.destination.route.orEmpty(), targetState.destination.route.orEmpty()) },
        popExitTransition = { defaultPopExitTransition(initialState.destination.route.orEmpty(), targetState.destination.route.orEmpty()) },
        builder = builder
    )
}

fun defaultEnterTransition(from: String?, to: String?): EnterTransition {
    // Both ends must be outside the set, so leaving INITIAL_LOADING for any screen gives None.
    return if (from !in noTransitionRoutes && to !in noTransitionRoutes) {
        // The lambda receives the full width, so the screen starts one width to the right of its
        // final spot.
        slideInHorizontally(initialOffsetX = { it })
    } else {
        EnterTransition.None
    }
}

fun defaultExitTransition(from: String?, to: String?): ExitTransition {
    return if (from !in noTransitionRoutes && to !in noTransitionRoutes) {
        // A negative width moves the outgoing screen off to the left, opposite the entering one.
        slideOutHorizontally(targetOffsetX = { -it })
    } else {
        ExitTransition.None
    }
}

fun defaultPopEnterTransition(from: String?, to: String?): EnterTransition {
    return if (from !in noTransitionRoutes && to !in noTransitionRoutes) {
        // On back, the revealed screen returns from the left, where the forward exit left it.
        slideInHorizontally(initialOffsetX = { -it })
    } else {
        EnterTransition.None
    }
}

fun defaultPopExitTransition(from: String?, to: String?): ExitTransition {
    return if (from !in noTransitionRoutes && to !in noTransitionRoutes) {
        // The popped screen leaves to the right, undoing its forward entry.
        slideOutHorizontally(targetOffsetX = { it })
    } else {
        ExitTransition.None
    }
}
