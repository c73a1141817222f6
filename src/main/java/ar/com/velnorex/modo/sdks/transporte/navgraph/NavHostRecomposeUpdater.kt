/*
 * Thin composable that forwards the controller, start route and graph builder unchanged to
 * NavHostWithTransitions, adding no state or logic of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.transporte.navigation.NavHostWithTransitions

@Composable
fun NavHostRecomposeUpdater(
    navController: NavHostController,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit,
) {
    NavHostWithTransitions(navController, startDestination, builder)
}
