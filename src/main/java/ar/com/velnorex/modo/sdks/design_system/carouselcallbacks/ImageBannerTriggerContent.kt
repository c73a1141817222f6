/*
 * Composable that renders ImageBannerTrigger with the caller's modifier, text, icon resource,
 * click action and theme, without adding state or logic.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents.ImageBannerTrigger
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun ImageBannerTriggerContent(
    modifier: Modifier,
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    themeProvider: ThemeProvider,
) {
    // Arguments are passed positionally, so they bind according to ImageBannerTrigger's parameter
    // order.
    ImageBannerTrigger(modifier, text, iconRes, onClick, themeProvider)
}
