/*
 * Shows the shared Header from a mutable navbar state. The state is read during composition, so
 * replacing its Navbar recomposes the host with the new header.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.Header

internal class NavbarHost(
    private val navbarState: MutableState<Navbar?>,
    private val navController: NavHostController,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        // Nothing is drawn while the state holds null. Setting a Navbar later makes the header
        // appear on the next recomposition.
        navbarState.value?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Header(navController, it, themeProvider)
            }
        }
    }
}
