/*
 * Wraps the Gif composable with fixed size, scale, visibility state and click handler, as a
 * composable () -> Unit value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.Gif

/**
 * visible is shared MutableState, so Gif and the code that created this wrapper see the same
 * value.
 */
internal class GifScreenLambda(
    private val width: Dp,
    private val height: Dp,
    private val scale: Float,
    private val visible: MutableState<Boolean>,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * All values are forwarded to Gif unchanged.
     */
    @Composable
    override fun invoke() =
        Gif(
            width = width,
            height = height,
            scale = scale,
            visible = visible,
            onClick = onClick,
        )
}
