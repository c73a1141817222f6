/*
 * Composable that only renders TopAppBarPreview with the given theme provider, adding no layout or
 * state of its own.
 */
package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun TopAppBarPreviewContent(themeProvider: ThemeProvider) {
    TopAppBarPreview(themeProvider)
}
