/*
 * Binds a ThemeProvider to CarouselItemMock and exposes the call as a @Composable () -> Unit, so
 * the mock item is passed as ordinary content.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.CarouselItemMock
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CarouselItemMockLambda(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CarouselItemMock(themeProvider)
}
