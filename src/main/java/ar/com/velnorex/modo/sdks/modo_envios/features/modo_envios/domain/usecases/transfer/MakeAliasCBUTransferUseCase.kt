/*
 * Declares making a transfer described by AliasCBUTransferBody; the operator invoke returns
 * TransferResponse wrapped in ApiResult, so callers check the result for success or failure.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.AliasCBUTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse

internal interface MakeAliasCBUTransferUseCase {

    suspend operator fun invoke(transfer: AliasCBUTransferBody): ApiResult<TransferResponse>
}
