/*
 * Makes a modifier clickable and fades it while pressed. The clickable feeds press events into the
 * shared interaction source. That source drives an animated alpha, which a graphics layer applies
 * to everything drawn after this modifier. The enabled flag goes to clickable only.
 */
package ar.com.velnorex.modo.sdks.design_system.modifiers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import app.strings.StringDecoder

internal class PressFadeClickableModifier(
    private val interactionSource: MutableInteractionSource,
    private val pressedAlpha: Float,
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Becomes true while the clickable reports an active press on the shared interaction
        // source, and false again on release or cancel.
        val isPressed by interactionSource.collectIsPressedAsState()
        // With pressedAlpha 0.5, a press animates alpha from 1 toward 0.5 over 200 ms. A release
        // animates it back to 1.
        val alpha by animateFloatAsState(
            targetValue = if (isPressed) pressedAlpha else 1f,
            animationSpec = tween(durationMillis = 200),
            label = StringDecoder.decode("Gt0M")
        )
        // Remembered per onClick identity, so the same handler object survives recompositions.
        val clickHandler = remember(onClick) { FadeClickableClickForwarder(onClick) }

        // The graphics layer comes before clickable in the chain, so the fade also covers the
        // clickable's area and the content.
        return modifier.then(
            Modifier
                .graphicsLayer(alpha = alpha)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = clickHandler
                )
        )
    }
}
