/*
 * Declares making a transfer between accounts from a BetweenAccountTransferBody; the operator
 * invoke returns ApiResult<TransferResponse>, the same result type as the alias/CBU transfer.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.BetweenAccountTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse

internal interface MakeBetweenAccountTransferUseCase {

    suspend operator fun invoke(transfer: BetweenAccountTransferBody): ApiResult<TransferResponse>
}
