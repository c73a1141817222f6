/*
 * Passes the title, subtitle, description, label, variant and theme unchanged to
 * PaymentMethodInfoBox.
 */
package ar.com.velnorex.modo.sdks.design_system.paymentmethods

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoBox
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun PaymentMethodInfoBoxContent(
    title: String,
    subtitle: String,
    description: String,
    label: String,
    variant: PaymentMethodInfoVariants,
    themeProvider: ThemeProvider
) {
    // The arguments are passed by position, and the four String parameters can be swapped without
    // a compile error, so keep this order aligned with PaymentMethodInfoBox.
    PaymentMethodInfoBox(
        title,
        subtitle,
        description,
        label,
        variant,
        themeProvider
    )
}
