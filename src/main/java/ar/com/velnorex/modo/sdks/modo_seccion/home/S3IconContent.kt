/*
 * Displays an icon loaded by name from an environment-dependent base URL, sized to the design
 * system's xxLarge icon dimension in both directions.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.commons.getS3UrlByEnv

import app.strings.StringDecoder

@Composable
fun S3IconContent(environmentManager: EnvironmentManager, themeProvider: ThemeProvider) {
    // The icon name is the environment's base URL with an encoded path appended by plain string
    // concatenation, so any separator must already be in one of the two parts.
    Icon(
        provider = themeProvider,
        iconName = environmentManager.getS3UrlByEnv() + StringDecoder.decode("Gjuz"),
        contentDescription = StringDecoder.decode("GjuC"),
        height = ThemeBaseStyles.IconDimension.xxLarge,
        width = ThemeBaseStyles.IconDimension.xxLarge
    )
}
