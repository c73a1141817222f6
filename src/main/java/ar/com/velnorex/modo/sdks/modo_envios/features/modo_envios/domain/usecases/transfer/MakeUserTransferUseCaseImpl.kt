/*
 * Sends a user transfer by delegating the body to the same repository type that the on-hold use
 * case uses, and returns the repository's result as is.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.UserTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.UserTransferRepository

internal class MakeUserTransferUseCaseImpl(private val userTransferRepository: UserTransferRepository) :
    MakeUserTransferUseCase {
        override suspend operator fun invoke(transfer: UserTransferBody): ApiResult<TransferResponse> {
            // Nothing validates the body here, so any checks must happen before this call or
            // inside the repository.
            return userTransferRepository.makeUserTransfer(transfer)
        }

    }
