/*
 * A tooltip callback that takes a text and a variant, ignores both and does nothing.
 */
package ar.com.velnorex.modo.sdks.modo_envios.historyredirect

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

internal object TooltipVariantsLambda : (String, TooltipVariants) -> Unit {
    override fun invoke(text: String, variants: TooltipVariants) {}
}
