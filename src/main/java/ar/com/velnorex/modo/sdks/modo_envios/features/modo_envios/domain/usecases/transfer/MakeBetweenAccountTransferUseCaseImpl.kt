/*
 * Implements the between-accounts transfer as one call to
 * BetweenAccountsTransferRepository.makeBetweenAccountsTransfer, passing the body unchanged and
 * returning the ApiResult as is.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.BetweenAccountTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.BetweenAccountsTransferRepository

internal class MakeBetweenAccountTransferUseCaseImpl(
    private val betweenAccountsTransferRepository: BetweenAccountsTransferRepository
) : MakeBetweenAccountTransferUseCase {

    /**
     * Nothing is checked or retried here, and each invoke makes exactly one repository call, so
     * two invokes with the same body make two calls.
     */
    override suspend operator fun invoke(transfer: BetweenAccountTransferBody): ApiResult<TransferResponse> =
        betweenAccountsTransferRepository.makeBetweenAccountsTransfer(transfer)
}
