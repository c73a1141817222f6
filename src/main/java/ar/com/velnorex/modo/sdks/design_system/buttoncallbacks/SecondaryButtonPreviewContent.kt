/*
 * Wraps SecondaryButtonPreview with a fixed theme provider in a composable function object, so the
 * preview can be passed wherever a composable lambda is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.SecondaryButtonPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class SecondaryButtonPreviewContent(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SecondaryButtonPreview(themeProvider = themeProvider)
    }
}
