/*
 * Thin composable wrapper that forwards its expansion flag, loading flag, theme and content to
 * FullScreenContainer unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.FullScreenContainer

/**
 * Recomposes [FullScreenContainer] with the same arguments.
 */
@Composable
internal fun FullScreenContainerComposable(
    isExpanded: Boolean,
    isLoading: Boolean,
    themeProvider: ThemeProvider,
    content: @Composable () -> Unit,
) {
    // Arguments are passed positionally, so their order must match FullScreenContainer's parameter
    // order.
    FullScreenContainer(isExpanded, isLoading, themeProvider, content)
}
