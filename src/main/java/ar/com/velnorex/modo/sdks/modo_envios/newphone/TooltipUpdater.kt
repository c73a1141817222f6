/*
 * Function class that passes a tooltip title and variant straight to the view model's
 * updateTooltip. This lets it be handed to components that expect a two-argument callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

class TooltipUpdater(private val viewModel: NewPhoneViewModel) : (String, TooltipVariants) -> Unit {
    override fun invoke(title: String, variant: TooltipVariants) {
        viewModel.updateTooltip(title, variant)
    }
}
