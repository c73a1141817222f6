/*
 * Holds a ThemeProvider and renders CarouselItemMock with it when invoked; the call is the same as
 * in CarouselItemMockLambda despite the preview name.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.CarouselItemMock
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CarouselItemMockPreviewLambda(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CarouselItemMock(themeProvider)
}
