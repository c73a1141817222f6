/*
 * Renders the nickname screen title from the nickname_screen_title string resource, in the theme's
 * h4Bold style and textLight color; NickNameContent places it inside its TopAppBar.
 */
package ar.com.velnorex.modo.sdks.modo_envios.nickname

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

@Composable
internal fun NickNameTitleContent(
    themeProvider: ThemeProvider,
) {
    Text(
        text = stringResource(id = R.string.nickname_screen_title),
        style = themeProvider.typography.h4Bold,
        color = themeProvider.colors.textLight,
    )
}
