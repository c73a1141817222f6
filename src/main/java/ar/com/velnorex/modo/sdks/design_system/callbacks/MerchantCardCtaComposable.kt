/*
 * Renders MerchantCardCTA for a stored CTA and theme provider. Packaging it as a composable lambda
 * lets the call-to-action be supplied wherever a slot is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.CTA
import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardCTA
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MerchantCardCtaComposable(
    val cta: CTA,
    val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    /**
     * Because of the annotation, this can be called only from other composable code, during
     * composition.
     */
    @Composable
    override fun invoke() {
        MerchantCardCTA(
            cta = cta,
            themeProvider = themeProvider
        )
    }
}
