/*
 * Feeds Compose previews a single ThemeProvider, the mock built from MockProvider's embedded JSON,
 * so previewed components render with theme values.
 */
package ar.com.velnorex.modo.sdks.design_system.commons

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ThemeProviderPreviewParameter : PreviewParameterProvider<ThemeProvider> {

    override val values = sequenceOf(
        MockProvider.getThemeProvider()
    )

}
