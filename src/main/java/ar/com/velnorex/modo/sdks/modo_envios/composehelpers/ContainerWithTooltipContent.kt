/*
 * Holds the arguments for a ContainerWithTooltip call so the call can be built early and rendered
 * later. Invoking the object from composable code passes the stored values through unchanged, in
 * constructor order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.ContainerWithTooltip

internal class ContainerWithTooltipContent(
    private val paddingValues: PaddingValues,
    private val title: String,
    private val tooltipVariants: TooltipVariants,
    private val message: String,
    private val snackBarVariants: SnackBarVariants,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match ContainerWithTooltip's
        // parameters. Swapping title and message would still compile, because both are String.
        ContainerWithTooltip(
            paddingValues,
            title,
            tooltipVariants,
            message,
            snackBarVariants,
            content
        )
    }
}
