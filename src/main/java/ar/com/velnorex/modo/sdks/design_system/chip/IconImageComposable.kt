/*
 * Returns a composable lambda that draws DisplayIconImage for the given icon name and chip size,
 * passing the ThemeProvider through as iconColor.
 */
package ar.com.velnorex.modo.sdks.design_system.chip

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.chip.ChipSize
import ar.com.velnorex.modo.sdks.design_system.components.chip.DisplayIconImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Suppress("FunctionName")
internal fun IconImageComposable(
    iconName: String,
    size: ChipSize,
    iconColor: ThemeProvider,
) = @Composable {
    DisplayIconImage(
        iconName = iconName,
        size = size,
        iconColor = iconColor
    )
}
