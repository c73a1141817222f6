/*
 * Passes the theme, title, back callback, info visibility flag and info callback through to TopBar
 * in that order, adding no behavior.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar

@Composable
fun TopBarUpdater(
    themeProvider: ThemeProvider,
    title: String,
    onBack: () -> Unit,
    showInfo: Boolean,
    onInfoClick: () -> Unit,
) {
    TopBar(themeProvider, title, onBack, showInfo, onInfoClick)
}
