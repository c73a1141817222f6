/*
 * Draws a top-bar title as a single Text in the theme's light text color and bold h4 style, with
 * no explicit alignment.
 */
package ar.com.velnorex.modo.sdks.vatauth.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun TopBarTitleContent(themeProvider: ThemeProvider, title: String) {
    Text(
        text = title,
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold
    )
}
