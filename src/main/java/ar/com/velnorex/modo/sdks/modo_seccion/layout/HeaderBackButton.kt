/*
 * Back button showing the chevron icon, running BackClickAction on tap, inset from the start by
 * the theme's xxSmall spacing.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun HeaderBackButton(themeProvider: ThemeProvider) {
    IconButton(
        onClick = BackClickAction,
        modifier = Modifier.padding(start = themeProvider.spacing.xxSmall),
        content = { ChevronLeftIcon() }
    )
}
