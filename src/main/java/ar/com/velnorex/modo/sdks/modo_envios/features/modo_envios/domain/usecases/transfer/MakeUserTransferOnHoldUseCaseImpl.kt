/*
 * Puts a transfer on hold by passing the request body straight to the user transfer repository and
 * returning its result unchanged, with no checks or mapping of its own.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.UserTransferRepository

internal class MakeUserTransferOnHoldUseCaseImpl(private val userTransferRepository: UserTransferRepository) :
    MakeUserTransferOnHoldUseCase {
    override suspend operator fun invoke(transfer: OnHoldTransferBody): ApiResult<OnHoldTransferResponse> {
        // Any exception the repository throws reaches the caller, since nothing here catches it.
        return userTransferRepository.makeUserTransferOnHold(transfer)
    }
}
