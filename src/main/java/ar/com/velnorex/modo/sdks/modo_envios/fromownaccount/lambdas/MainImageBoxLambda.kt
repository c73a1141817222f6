/*
 * Draws a centered main image inside a box sized by the theme's big icon dimension, as a
 * (Composer, Int) -> Unit content block. The image URL is the environment's base assets URL plus a
 * decoded path, so a change of environment changes where the image loads from.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

internal class MainImageBoxLambda(
    private val themeProvider: ThemeProvider,
    private val environmentManager: EnvironmentManager,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Modifier.size with a single dimension fixes both width and height, so the image is
        // centered within a square of the theme's big icon size.
        Box(
            modifier = Modifier.size(themeProvider.iconDimension.big),
            contentAlignment = Alignment.Center
        ) {
            // The shadow is always requested for this image.
            MainImage(
                url = environmentManager.baseAssetsUrl + StringDecoder.decode("GMxC"),
                themeProvider = themeProvider,
                hasShadow = true
            )
        }
    }
}
