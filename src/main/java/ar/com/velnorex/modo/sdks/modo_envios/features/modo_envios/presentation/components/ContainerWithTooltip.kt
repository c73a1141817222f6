/*
 * Shows caller content filling the available space, with an optional tooltip and an optional snack
 * bar overlaid at the top center. Box paints its children in order, so the content comes first and
 * the overlays draw above it. Each overlay appears only for non-null, non-empty text, and it uses
 * an error variant when no variant is given.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenWidth
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.Tooltip
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

@Composable
fun ContainerWithTooltip(
    paddingValues: PaddingValues? = null,
    title: String? = null,
    tooltipVariants : TooltipVariants? = null,
    message: String? = null,
    snackBarVariants : SnackBarVariants? = null,
    content : @Composable () -> Unit
) {
    // A null paddingValues becomes PaddingValues(), which is zero on every side.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues ?: PaddingValues()),
        contentAlignment = Alignment.TopCenter
    ) {
        content()
        // An empty title counts as absent, and the full-size Column lets the tooltip center
        // horizontally.
        title?.takeIf { it.isNotEmpty() }?.let {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This pushes the tooltip 80dp below the top, while the snack bar starts at the
                // top edge. When both show, the snack bar sits above the tooltip, and the two
                // overlap only if the snack bar is taller than 80dp.
                Spacer(modifier = Modifier.height(80.dp))
                Tooltip(
                    text = it,
                    variant = tooltipVariants ?: TooltipVariants.ErrorLight,
                )
            }
        }
        message?.takeIf { it.isNotEmpty() }?.let {
            val provider: ThemeProvider = get()
            // The snack bar's side padding comes from the theme's grid spacing for the current
            // screen width. The provider is resolved from Koin only when a message is shown.
            val padding = getGridSpacing(getScreenWidth().dp, provider)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter)
                    .padding(start = padding, end = padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SnackBar(
                    message = it,
                    variant = snackBarVariants ?: SnackBarVariants.Error,
                )
            }
        }
    }
}
