/*
 * Exposes the view model's updateTooltip as a two-argument function value, which
 * AmountEventsCollector passes to handleEvents.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

class TooltipUpdateLambda(
    private val viewModel: AmountViewModel
): (String, TooltipVariants) -> Unit {

    override fun invoke(type: String, variant: TooltipVariants) {
        viewModel.updateTooltip(type = type, variant = variant)
    }
}
