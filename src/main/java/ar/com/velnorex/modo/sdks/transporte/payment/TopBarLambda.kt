/*
 * Renders a TopBar with the given theme and a payment confirmation title taken from a string
 * resource.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar

class TopBarLambda(
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // Both onBackClick and onCloseClick receive empty lambdas, so tapping either button does
        // nothing.
        TopBar(
            themeProvider = themeProvider,
            title = stringResource(R.string.top_bar_title_payment_confirmation_screen),
            onBackClick = {},
            onCloseClick = {}
        )
    }
}
