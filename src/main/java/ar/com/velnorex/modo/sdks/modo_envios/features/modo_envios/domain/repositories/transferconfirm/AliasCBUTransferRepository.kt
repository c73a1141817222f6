/*
 * Declares a suspending operation that submits an AliasCBUTransferBody and returns a
 * TransferResponse wrapped in ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.AliasCBUTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse

interface AliasCBUTransferRepository {
    /**
     * The whole transfer travels in the body, and this contract adds no fields or checks of its
     * own.
     */
    suspend fun makeAliasCBUTransfer(transfer: AliasCBUTransferBody): ApiResult<TransferResponse>
}
