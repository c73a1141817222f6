/*
 * Wraps a Gif model in a composable lambda that draws GifComponent with the model as its only
 * argument.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Gif
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.GifComponent

internal class GifContent(
    private val gif: Gif
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GifComponent(gif)
    }
}
