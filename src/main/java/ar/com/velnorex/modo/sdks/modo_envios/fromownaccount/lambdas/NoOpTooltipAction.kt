/*
 * A tooltip callback that ignores its text and variant, for callers that need one.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

internal object NoOpTooltipAction : (String, TooltipVariants) -> Unit {
    override fun invoke(p1: String, p2: TooltipVariants) {}
}
