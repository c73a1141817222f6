/*
 * Defines the one-off navigation events of the transfer history screen: open an error screen
 * carrying a ServiceError, or continue to the next screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

sealed class TransferHistoryEvent {
    data class NavigateToErrorScreenEvent(val error: ServiceError) : TransferHistoryEvent()
    data object NavigateToNextScreenEvent : TransferHistoryEvent()
}
