/*
 * Groups two suspending transfer submissions. makeUserTransfer takes a UserTransferBody and yields
 * a TransferResponse. makeUserTransferOnHold takes an OnHoldTransferBody and yields an
 * OnHoldTransferResponse.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.UserTransferBody

interface UserTransferRepository {
    /**
     * Shares its TransferResponse result type with the aliasCBU and between-accounts transfer
     * repositories.
     */
    suspend fun makeUserTransfer(transfer: UserTransferBody): ApiResult<TransferResponse>

    /**
     * Uses its own body and response types, so its results are not interchangeable with
     * makeUserTransfer results.
     */
    suspend fun makeUserTransferOnHold(transfer: OnHoldTransferBody): ApiResult<OnHoldTransferResponse>
}
