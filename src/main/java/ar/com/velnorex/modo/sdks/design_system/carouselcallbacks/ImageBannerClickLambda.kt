/*
 * Turns an ImageBanner call into a @Composable () -> Unit by storing the URL, description, click
 * action, modifier and theme for use at invoke time.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.ImageBanner
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ImageBannerClickLambda(
    private val imageUrl: String,
    private val contentDescription: String,
    private val action: () -> Unit,
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional here, so their order must match ImageBanner's parameter order.
        ImageBanner(imageUrl, contentDescription, action, modifier, themeProvider)
    }
}
