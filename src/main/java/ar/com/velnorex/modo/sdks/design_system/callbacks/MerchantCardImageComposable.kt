/*
 * Pairs an image slot with its content description and renders both through MerchantCardImage when
 * invoked as a composable lambda.
 */
package ar.com.velnorex.modo.sdks.design_system.callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.marchantcard.MerchantCardImage

class MerchantCardImageComposable(
    val contentDescription: String,
    val image: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Positional call: the content description comes first, then the image slot.
        MerchantCardImage(contentDescription, image)
    }
}
