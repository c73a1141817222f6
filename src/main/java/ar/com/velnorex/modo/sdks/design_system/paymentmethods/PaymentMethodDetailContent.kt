/*
 * Passes its texts, variant, colors and theme unchanged to PaymentMethodDetail, adding no layout
 * or logic of its own.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethods

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodDetail
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun PaymentMethodDetailContent(
    title: String,
    subtitle: String,
    detail: String,
    variant: PaymentMethodInfoVariants,
    textColor: Color,
    backgroundColor: Color,
    themeProvider: ThemeProvider
) {
    // The arguments are passed by position, so reordering parameters of the same type, such as the
    // three Strings or the two Colors, would still compile but swap their values.
    PaymentMethodDetail(
        title,
        subtitle,
        detail,
        variant,
        textColor,
        backgroundColor,
        themeProvider
    )
}
