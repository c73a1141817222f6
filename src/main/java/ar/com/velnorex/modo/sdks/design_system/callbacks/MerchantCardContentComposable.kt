/*
 * Captures tag, image, title and theme provider, and renders MerchantCardContent with them when
 * invoked during composition, giving a reusable content slot.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MerchantCardContentComposable(
    val tag: String,
    val image: @Composable () -> Unit,
    val title: String,
    val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are positional, so they must stay in MerchantCardContent's order: tag, image,
        // title, themeProvider.
        MerchantCardContent(tag, image, title, themeProvider)
    }
}
