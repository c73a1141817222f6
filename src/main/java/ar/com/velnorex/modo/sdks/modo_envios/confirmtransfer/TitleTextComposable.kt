/*
 * Renders the confirm-transfer title text using the theme's light text color and bold h4 style.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

/**
 * Title of the confirm-transfer top bar.
 */
@Composable
internal fun TitleTextComposable(
    themeProvider: ThemeProvider,
) {
    // The label comes from string resources, so it follows the device locale.
    Text(
        text = stringResource(R.string.label_confirm_transfer),
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold,
    )
}
