package ar.com.velnorex.modo.sdks.design_system.components.keyboard

import androidx.compose.ui.graphics.Color

/**
 * Color configuration for keyboard keys.
 * Defines the colors for both enabled and disabled states of the keys.
 *
 * @param enabledColor The color of the key when it's enabled.
 * @param disabledColor The color of the key when it's disabled.
 */
data class KeyColors(
    val enabledColor: Color,
    val disabledColor: Color,
)
