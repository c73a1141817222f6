/*
 * Composable wrapper that only renders InputSearchBarPreview with the given theme provider.
 */
package ar.com.velnorex.modo.sdks.design_system.g0

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBarPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun InputSearchBarPreviewContent(themeProvider: ThemeProvider) {
	InputSearchBarPreview(themeProvider)
}
