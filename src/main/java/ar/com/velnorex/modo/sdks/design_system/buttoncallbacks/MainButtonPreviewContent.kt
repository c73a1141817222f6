/*
 * Composable that renders MainButtonPreview with the given theme provider and adds nothing else to
 * the output.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun MainButtonPreviewContent(themeProvider: ThemeProvider) {
    MainButtonPreview(themeProvider)
}
