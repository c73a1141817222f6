/*
 * Shows a circular progress spinner centred in all the space its parent allows, with size and
 * colours from the given ThemeProvider. The preview draws it on the theme's light background using
 * a mock theme provider.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@DevicesPreview
@Composable
fun QrContentScreenPreview() {
    // The preview builds a mock theme so the spinner can render without a ThemeProvider from a
    // real caller.
    val themeProvider = initMockThemeProviderForPreview()
    Box(modifier = Modifier.background(themeProvider.colors.backgroundLight), contentAlignment = Alignment.TopStart) {
        ScreenLoading(themeProvider = themeProvider)
    }
}
@Composable
internal fun ScreenLoading(
     themeProvider: ThemeProvider
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
         // No progress value is passed, so the spinner is indeterminate and animates continuously,
         // drawing a gray60 arc over a gray20 track.
         CircularProgressIndicator(
            modifier = Modifier.size(themeProvider.iconDimension.xmedium),
            color = themeProvider.colors.gray60,
            trackColor = themeProvider.colors.gray20
        )
    }
}
