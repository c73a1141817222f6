/*
 * Declares the contract for sending a user transfer, so callers depend on this interface instead
 * of a repository.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.UserTransferBody

interface MakeUserTransferUseCase {
    /**
     * The operator invoke lets callers write useCase(body), from within a coroutine.
     */
    suspend operator fun invoke(transfer: UserTransferBody): ApiResult<TransferResponse>
}
