/*
 * Wraps any two-argument tooltip function in a class and forwards each call's type and variant to
 * it unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

class TooltipUpdateForwarder(
    private val function: (String, TooltipVariants) -> Unit
): (String, TooltipVariants) -> Unit {
    override fun invoke(
        type: String,
        variant: TooltipVariants
    ) {
        function(type, variant)
    }
}
