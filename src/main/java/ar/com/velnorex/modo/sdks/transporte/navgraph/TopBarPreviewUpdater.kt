/*
 * Delegates straight to TopBarExample with the given theme provider and adds nothing of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun TopBarPreviewUpdater(themeProvider: ThemeProvider) {
    ar.com.velnorex.modo.sdks.transporte.navigation.TopBarExample(themeProvider)
}
