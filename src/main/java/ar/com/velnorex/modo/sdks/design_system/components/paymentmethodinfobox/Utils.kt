/*
 * Maps a PaymentMethodInfoVariants value to the title, detail and stroke colors taken from the
 * theme. The when is used as a value, so it must cover every variant, and a new variant needs its
 * own branch here.
 */
package ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

fun getPaymentMethodInfoBoxStyles(
    variant: PaymentMethodInfoVariants,
    themeProvider: ThemeProvider
): PaymentMethodInfoBoxParams {
    val params = when (variant) {
        PaymentMethodInfoVariants.LIGHT ->  PaymentMethodInfoBoxParams(
            titleColor = themeProvider.colors.dark,
            detailColor = themeProvider.colors.textLight,
            strokeColor = themeProvider.colors.gray08
        )
        // Uses textDark for both texts, paired with a translucent white stroke.
        PaymentMethodInfoVariants.DARK -> PaymentMethodInfoBoxParams(
            titleColor = themeProvider.colors.textDark,
            detailColor = themeProvider.colors.textDark,
            strokeColor = themeProvider.colors.opacityWhite40
        )
        PaymentMethodInfoVariants.SUCCESS ->  PaymentMethodInfoBoxParams(
            titleColor = themeProvider.colors.textAccentSuccess,
            detailColor = themeProvider.colors.textSuccess,
            strokeColor = themeProvider.colors.strokeSuccess
        )
    }

    return params
}
