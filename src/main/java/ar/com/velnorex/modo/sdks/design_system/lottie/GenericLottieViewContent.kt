/*
 * Forwards an icon, animation URL, options, items and width unchanged to GenericLottieView.
 */
package ar.com.velnorex.modo.sdks.design_system.lottie

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.genericlottieview.GenericLottieView

@Composable
fun GenericLottieViewContent(
    iconResId: Int?,
    animationUrl: String,
    options: Map<String, Any>,
    items: List<Any>,
    width: Int
) {
    // The arguments are passed by position, so this order must match GenericLottieView's
    // parameters.
    GenericLottieView(
        iconResId,
        animationUrl,
        options,
        items,
        width
    )
}
