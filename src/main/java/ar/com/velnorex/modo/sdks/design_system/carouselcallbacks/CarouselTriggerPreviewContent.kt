/*
 * Composable that renders CarouselTriggerPreview with the given theme provider and adds nothing
 * else to the output.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.CarouselTriggerPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun CarouselTriggerPreviewContent(themeProvider: ThemeProvider) {
    CarouselTriggerPreview(themeProvider)
}
