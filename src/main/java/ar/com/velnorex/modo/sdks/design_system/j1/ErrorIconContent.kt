/*
 * Composable slot that draws the icon_simple_error_connection drawable at a fixed 80 by 80 dp with
 * the captured theme. Its accessibility content description is read through StringDecoder when it
 * composes.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

internal class ErrorIconContent(
    private val theme: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            provider = theme,
            iconResId = R.drawable.icon_simple_error_connection,
            contentDescription = StringDecoder.decode("Gu2G"),
            width = 80.dp, height = 80.dp,
        )
    }
}
