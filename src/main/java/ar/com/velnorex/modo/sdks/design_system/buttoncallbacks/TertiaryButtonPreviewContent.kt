/*
 * Wraps TertiaryButtonPreview with a fixed theme provider in a composable function object, so the
 * preview can be passed wherever a composable lambda is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.TertiaryButtonPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class TertiaryButtonPreviewContent(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TertiaryButtonPreview(themeProvider = themeProvider)
    }
}
