/*
 * Renders one success-styled snackbar inside a column aligned to the top and start, styled through
 * the theme provider given at construction.
 */
package ar.com.velnorex.modo.sdks.design_system.m1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

class SnackBarColumnPreview(
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The two decoded strings fill the first two positional parameters. Jumping straight
            // to the named variant and provider works only because SnackBar declares defaults for
            // the parameters in between.
            SnackBar(
                StringDecoder.decode("GucG"),
                StringDecoder.decode("GucT"),
                variant = SnackBarVariants.Success,
                provider = themeProvider
            )
        }
    }
}
