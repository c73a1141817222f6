package ar.com.velnorex.modo.sdks.modo_envios.transfertouser

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

/**
 * Callback that ignores the tooltip key and variant.
 */
object TooltipVariantsConsumer : (String, TooltipVariants) -> Unit {
    /**
     * Does nothing. The key and variant are discarded.
     */
    override fun invoke(key: String, variants: TooltipVariants) {
    }
}
