/*
 * Bundles the text, variants, arrow position and theme for a tooltip, and passes them unchanged to
 * Tooltip when invoked inside composition. A configured tooltip can therefore be stored or passed
 * as one value and drawn later.
 */
package ar.com.velnorex.modo.sdks.design_system.tooltip

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.Tooltip
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipArrowPosition
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class TooltipComposable(
    private val text: String,
    private val variants: TooltipVariants,
    private val arrowPosition: TooltipArrowPosition,
    private val themeProvider: ThemeProvider,
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional, so they must stay in Tooltip's parameter order.
        Tooltip(
            text,
            variants,
            arrowPosition,
            themeProvider,
        )
    }
}
