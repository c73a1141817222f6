/*
 * Supplies a tooltip callback that ignores its text and variant, for callers that require one.
 */
package ar.com.velnorex.modo.sdks.modo_envios.nickname

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

/**
 * No-op tooltip action.
 */
object TooltipNoOpAction : (String, TooltipVariants) -> Unit {
    override fun invoke(text: String, variants: TooltipVariants) {
        // Do nothing
    }
}
