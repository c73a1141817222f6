/*
 * Renders a MerchantCardTag for the stored text and theme provider, exposed as a composable
 * lambda.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardTag
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MerchantCardTagComposable(
    val themeProvider: ThemeProvider,
    val tag: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The constructor takes the theme provider first, but MerchantCardTag receives the tag
        // text first.
        MerchantCardTag(tag, themeProvider)
    }
}
