/*
 * Adds a click handler that shows no press indication. The caller's interaction source is reused,
 * so press state stays observable elsewhere.
 */
package ar.com.velnorex.modo.sdks.design_system.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ClickableModifier(
    private val interactionSource: MutableInteractionSource,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The forwarder is rebuilt only when onClick changes identity, so recompositions with the
        // same lambda keep one handler.
        val clickHandler = remember(onClick) { ClickForwarder(onClick) }

        // then keeps the caller's modifier chain first and appends the clickable after it.
        return modifier.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clickHandler
            )
        )
    }
}
