/*
 * Returns a composable lambda that renders Chip. Every argument is captured when ChipComposable is
 * called, so later changes to the caller's values do not reach the chip until a new lambda is
 * built.
 */
package ar.com.velnorex.modo.sdks.design_system.chip

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.chip.Chip
import ar.com.velnorex.modo.sdks.design_system.components.chip.ChipSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Suppress("FunctionName")
internal fun ChipComposable(
    text: String,
    enabled: Boolean,
    size: ChipSize,
    iconName: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    themeProvider: ThemeProvider,
) = @Composable {
    // Two names change on the way in: enabled becomes Chip's selected flag and iconName becomes
    // iconImage.
    Chip(
        text = text,
        selected = enabled,
        size = size,
        iconImage = iconName,
        onClick = onClick,
        onClose = onClose,
        themeProvider = themeProvider,
    )
}
