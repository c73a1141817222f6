/*
 * Renders MerchantCardTitle with a stored title and theme provider, exposed as a composable
 * lambda.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardTitle
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MerchantCardTitleComposable(
    val themeProvider: ThemeProvider,
    val title: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Named arguments keep title and themeProvider matched, even though the constructor lists
        // the theme provider first.
        MerchantCardTitle(title = title, themeProvider = themeProvider)
    }
}
