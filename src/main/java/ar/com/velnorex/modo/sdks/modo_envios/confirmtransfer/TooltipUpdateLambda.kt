/*
 * Two-argument callback that passes a tooltip's text and variant unchanged to the view model's
 * updateTooltip, so code given only this function can update the tooltip.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel

class TooltipUpdateLambda(private val viewModel: ConfirmTransferViewModel) : Function2<String, TooltipVariants, Unit> {
    override fun invoke(text: String, variant: TooltipVariants) {
        viewModel.updateTooltip(text, variant)
    }
}
