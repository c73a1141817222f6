/*
 * Wraps the carousel account selector preview in an object of composable function type, so it can
 * be handed over as content.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.CarouselAccountSelectorPreview

class CarouselAccountSelectorPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CarouselAccountSelectorPreview()
    }
}
