/*
 * Holds the navigation outcomes of the amount screen. Both outcomes carry the current
 * TransferState forward, and the error outcome also carries the ServiceError that caused it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState

internal sealed class AmountEvent {
    data class NavigateToConfirmScreenEvent(
        val transferState: TransferState
    ) : AmountEvent()

    data class NavigateToErrorScreenEvent(
        val error: ServiceError,
        val transferState: TransferState
    ) : AmountEvent()
}
