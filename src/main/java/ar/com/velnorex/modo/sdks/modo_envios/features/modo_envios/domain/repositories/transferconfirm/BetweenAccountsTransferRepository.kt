/*
 * Declares a suspending operation that submits a BetweenAccountTransferBody. It returns the same
 * ApiResult<TransferResponse> type as the aliasCBU transfer contract in this package.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.BetweenAccountTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse

interface BetweenAccountsTransferRepository {
    /**
     * Only the body type differs from the other transfer repositories, so callers can handle the
     * result the same way.
     */
    suspend fun makeBetweenAccountsTransfer(transfer: BetweenAccountTransferBody): ApiResult<TransferResponse>
}
