/*
 * Composable that only renders TopAppBarWithActionPreview with the given theme provider, adding no
 * layout, state or parameters of its own.
 */
package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarWithActionPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun TopAppBarWithActionPreviewContent(themeProvider: ThemeProvider) {
    TopAppBarWithActionPreview(themeProvider)
}
