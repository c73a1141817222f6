/*
 * Wraps the Header composable in a class that holds the nav controller, navbar model and theme, so
 * calling the instance from composition draws the header.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.Header

internal class HeaderContent(
    private val navController: NavHostController,
    private val navbar: Navbar,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        Header(navController, navbar, themeProvider)
    }
}
