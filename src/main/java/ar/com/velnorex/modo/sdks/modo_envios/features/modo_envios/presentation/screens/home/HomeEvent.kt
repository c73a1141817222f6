/*
 * Defines the closed set of one-time home-screen navigation events, each carrying what its
 * destination needs.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

// Event for one-time UI actions (navigation)
sealed class HomeEvent {
    /**
     * Carries the Screen that opens the bank contact flow.
     */
    data class NavigateBankContactFlowEvent(val screen: Screen) : HomeEvent()

    data class NavigateToErrorScreenEvent(val error: ServiceError) : HomeEvent()
}
