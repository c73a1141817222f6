/*
 * Singleton function object that matches the tooltip callback type. It discards both the text and
 * the variants arguments.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfercbu

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants

/** Tooltip callback that does nothing. */
@Suppress("unused") private object TooltipArgsChecker : (String, TooltipVariants) -> Unit {
    override fun invoke(text: String, variants: TooltipVariants) { /* noop */ }
}
