/*
 * Wraps the Navigation composable, passing the argument map and the nullable route through
 * unchanged when invoked from composition.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.Navigation

internal class NavigationContent(
    private val arguments: Map<String, Any?>,
    private val route: String?
) {
    @Composable
    operator fun invoke() {
        Navigation(
            arguments = arguments,
            route = route
        )
    }
}
