/*
 * Makes a modifier clickable and animates its background color with press state. Presses from the
 * clickable go into the shared interaction source. That press state selects the pressed or idle
 * color, and the change animates over 200 ms. No ripple or other indication is drawn.
 */
package ar.com.velnorex.modo.sdks.design_system.modifiers

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.strings.StringDecoder

internal class PressHighlightModifier(
    private val interactionSource: MutableInteractionSource,
    private val pressedColor: Color,
    private val idleColor: Color,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // True while a press is active on the shared interaction source.
        val isPressed by interactionSource.collectIsPressedAsState()
        // A press animates from idleColor toward pressedColor, and a release animates back to
        // idleColor, each over 200 ms.
        val backgroundColor by animateColorAsState(
            targetValue = if (isPressed) pressedColor else idleColor,
            animationSpec = tween(durationMillis = 200),
            label = StringDecoder.decode("Gt0C")
        )
        // Remembered per onClick identity, so recompositions with the same lambda keep one
        // handler.
        val clickHandler = remember(onClick) { HighlightClickForwarder(onClick) }

        // The background is a plain rectangle behind the content. It comes before clickable in the
        // chain.
        return modifier.then(
            Modifier
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = clickHandler
                )
        )
    }
}
