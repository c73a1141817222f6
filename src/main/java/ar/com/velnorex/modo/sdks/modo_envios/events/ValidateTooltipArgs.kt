/*
 * Provides a tooltip callback of type (String, TooltipVariants) -> Unit that ignores both
 * arguments.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

/**
 * As an object, one shared instance serves every caller, and invoking it has no effect.
 */
object ValidateTooltipArgs : (String, TooltipVariants) -> Unit {
    override fun invoke(text: String, variants: TooltipVariants) {
        // No-op
    }
}
