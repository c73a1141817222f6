/*
 * Navigates by route string with a Bundle of arguments by first resolving the route to a
 * destination id in the current graph.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigate(
    route: String,
    args: Bundle,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    val id = graph.findNode(route)?.id
    // If the graph has no node for the route, the call does nothing and raises no error.
    id?.let { navigate(id, args, navOptions, navigatorExtras) }
}
