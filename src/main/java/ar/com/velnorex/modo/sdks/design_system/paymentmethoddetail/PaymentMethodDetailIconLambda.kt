/*
 * Draws the fallback bank icon for a payment method detail. Its accessibility description comes
 * from a string resource, and its size and colors come from the theme provider, so the icon
 * follows whichever theme is passed in.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethoddetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class PaymentMethodDetailIconLambda(
    private val themeProvider: ThemeProvider
) {

    @Composable
    operator fun invoke() {
        val contentDescription = stringResource(R.string.a11y_payment_method_detail_icono_fallback)
        // The same small dimension is used for both width and height, which keeps the icon square.
        val size = themeProvider.iconDimension.small
        val backgroundColor = themeProvider.colors.white
        val color = themeProvider.colors.default

        Icon(
            iconResId = R.drawable.icon_simple_bank,
            contentDescription = contentDescription,
            width = size, height = size,
            tint = color,
            background = backgroundColor
        )
    }
}
