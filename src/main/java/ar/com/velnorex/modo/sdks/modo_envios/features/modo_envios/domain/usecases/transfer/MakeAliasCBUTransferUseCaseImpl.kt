/*
 * Implements the alias/CBU transfer by passing the body unchanged to
 * AliasCBUTransferRepository.makeAliasCBUTransfer and returning its ApiResult as is. No
 * validation, retry or mapping happens here, and each invoke makes exactly one repository call, so
 * invoking twice with the same body calls the repository twice.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.AliasCBUTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.AliasCBUTransferRepository

internal class MakeAliasCBUTransferUseCaseImpl(
    private val aliasCBUTransferRepository: AliasCBUTransferRepository
) : MakeAliasCBUTransferUseCase {

    override suspend operator fun invoke(transfer: AliasCBUTransferBody): ApiResult<TransferResponse> =
        aliasCBUTransferRepository.makeAliasCBUTransfer(transfer)
}
