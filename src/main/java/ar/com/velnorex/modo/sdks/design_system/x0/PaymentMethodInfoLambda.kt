/*
 * Wraps a PaymentMethodInfo call in an object usable wherever a parameterless composable is
 * expected. Each invoke renders it with the values captured at construction.
 */
package ar.com.velnorex.modo.sdks.design_system.x0

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class PaymentMethodInfoLambda(
    val modeVariants: ModeVariants,
    val themeProvider: ThemeProvider,
    val title: String,
    val subtitle: String,
    val detail: String,
    val footnote: String
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        // The argument order differs from the constructor: the four strings go first, then
        // modeVariants and themeProvider.
        ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo.PaymentMethodInfo(
            title,
            subtitle,
            detail,
            footnote,
            modeVariants,
            themeProvider
        )
    }
}
