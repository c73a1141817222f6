/*
 * Sealed set of one-off events the view model emits through its event flow; each names a
 * navigation target, and two carry that target's data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

sealed class TransferToCbuOrAliasEvent {
    data class NavigateToAmountScreenEvent(val validatedAliasCBU: ValidatedAliasCBU) : TransferToCbuOrAliasEvent()
    /**
     * Needs no payload, so one shared object serves every emission.
     */
    data object NavigateToCBUInputScreen : TransferToCbuOrAliasEvent()
    data class NavigateToErrorScreenEvent(val error: ServiceError) : TransferToCbuOrAliasEvent()
}
