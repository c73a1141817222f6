/*
 * Title text for the top bar, using the new-phone string resource with the theme's light text
 * color and bold h4 style.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

@Composable
fun NewPhoneLabel(themeProvider: ThemeProvider, ) {
    Text(
        text = stringResource(R.string.label_new_phone),
        color =  themeProvider.colors.textLight,
        style =  themeProvider.typography.h4Bold
    )
}
