/*
 * Draws an 80 by 80 dp connection-error icon from the design system's drawables, themed through
 * the given ThemeProvider, with an accessibility description read from an encoded string.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

@Composable
fun ConnectionErrorIcon(
    themeProvider: ThemeProvider
) {
    Icon(
        provider = themeProvider,
        iconResId = R.drawable.icon_simple_error_connection,
        contentDescription = StringDecoder.decode("GjuM"),
        width = 80.dp,
        height = 80.dp
    )
}
