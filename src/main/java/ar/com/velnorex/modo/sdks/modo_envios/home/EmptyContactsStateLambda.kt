/*
 * Wraps the EmptyContactsState composable in a callable object that holds its three arguments, so
 * a caller can pass it along as content and draw it later by invoking it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.EmptyContactsState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState

/**
 * The view state is a plain value captured at construction, not a State, so a newer state needs a
 * new instance.
 */
internal class EmptyContactsStateLambda(
    private val themeProvider: ThemeProvider,
    private val viewModel: HomeViewModel,
    private val viewState: HomeViewState,
) {

    @Composable
    operator fun invoke() {
        EmptyContactsState(themeProvider, viewModel, viewState)
    }
}
