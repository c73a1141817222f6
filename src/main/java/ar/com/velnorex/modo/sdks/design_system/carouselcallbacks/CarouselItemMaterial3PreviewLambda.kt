/*
 * Binds a ThemeProvider to CarouselItemMaterial3Preview and exposes the call as a @Composable ()
 * -> Unit, so the preview can be stored or passed as content.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.CarouselItemMaterial3Preview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CarouselItemMaterial3PreviewLambda(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CarouselItemMaterial3Preview(themeProvider)
}
