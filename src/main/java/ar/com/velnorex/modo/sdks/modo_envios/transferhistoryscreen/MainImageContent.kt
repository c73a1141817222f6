/*
 * Draws the history screen's main image as an SVG loaded from the environment's asset host.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

internal class MainImageContent(
    private val themeProvider: ThemeProvider,
    private val environmentManager: EnvironmentManager
) {
    @Composable
    operator fun invoke() {
        // The box has the theme's xxxLarge icon size, and the image is centered inside it.
        Box(
            modifier = Modifier.size(themeProvider.iconDimension.xxxLarge),
            contentAlignment = Alignment.Center
        ) {
            MainImage(
                url = environmentManager.baseAssetsUrl + StringDecoder.decode("GZpu"),
                themeProvider = themeProvider,
                isSVG = true
            )
        }
    }
}
