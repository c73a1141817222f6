/*
 * Wraps CarrouselPreview with its ThemeProvider as a composable function object, so the preview
 * carousel can be handed over as ordinary composable content.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.CarrouselPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CarrouselPreviewLambda(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CarrouselPreview(themeProvider)
}
