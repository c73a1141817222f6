/*
 * Consumes home-screen events from a flow and turns two kinds into actions: error events go
 * through the shared error handler, and bank-contact events go to the supplied navigation
 * callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.home.ScreenNavigator
import ar.com.velnorex.modo.sdks.modo_envios.home.TooltipUpdateHandler

import kotlinx.coroutines.flow.FlowCollector

class HomeEventCollector(
    @JvmField val onNavigate: (Screen) -> Unit,
    @JvmField val viewModel: HomeViewModel,
    @JvmField val navController: NavHostController,
) : FlowCollector<HomeEvent> {
    override suspend fun emit(value: HomeEvent) {
        // Every other event kind falls into the empty else branch and is dropped by this
        // collector.
        when (value) {
            is HomeEvent.NavigateToErrorScreenEvent -> {
                // No retry action is offered; tooltip updates are routed back to the view model,
                // and navigation runs through the nav controller.
                ErrorHelper.handleServiceError(
                    error = value.error,
                    onRetry = null,
                    onTooltipUpdate = TooltipUpdateHandler(viewModel),
                    onNavigate = ScreenNavigator(navController),
                )
            }
            is HomeEvent.NavigateBankContactFlowEvent -> onNavigate(value.screen)
            else -> {}
        }
    }
}
