/*
 * Discards every TransferSuccessEvent it receives and returns Unit, so it can fill an onEvent
 * parameter without any effect.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessEvent

internal object NoOpTransferSuccessEventHandler : (TransferSuccessEvent) -> Unit {
    override fun invoke(event: TransferSuccessEvent) = Unit
}
