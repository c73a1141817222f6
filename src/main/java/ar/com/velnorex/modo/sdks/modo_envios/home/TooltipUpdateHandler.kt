/*
 * A two-argument callback that passes tooltip text and variant straight to the view model's
 * updateTooltip, letting UI components change the tooltip through this object alone.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

class TooltipUpdateHandler(
    private val viewModel: HomeViewModel
) : Function2<String, TooltipVariants, Unit> {
    override fun invoke(text: String, variant: TooltipVariants) {
        viewModel.updateTooltip(text, variant)
    }
}
