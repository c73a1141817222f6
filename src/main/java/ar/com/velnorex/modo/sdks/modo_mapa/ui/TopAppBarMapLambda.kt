/*
 * Composable wrapper that holds the theme, back handler, optional action props and body content,
 * and emits a TopAppBarMap with them when invoked.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.TopAppBarActionProps
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.TopAppBarMap

/**
 * Lambda que encapsula la creación del TopAppBarMap con sus props y content lambda.
 */
class TopAppBarMapLambda(
    private val themeProvider: ThemeProvider,
    private val onBack: () -> Unit,
    private val actionProps: TopAppBarActionProps?,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match TopAppBarMap's parameter order.
        TopAppBarMap(
            themeProvider,
            onBack,
            actionProps,
            content,
        )
    }
}
