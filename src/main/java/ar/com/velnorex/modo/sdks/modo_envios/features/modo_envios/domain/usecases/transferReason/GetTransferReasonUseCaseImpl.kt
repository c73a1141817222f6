/*
 * Fetches transfer reasons by forwarding the call to the transfer reason repository and returning
 * its result unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferReason

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferReason.TransferReasonRepository

internal class GetTransferReasonUseCaseImpl(private val transferReasonRepository: TransferReasonRepository) :
    GetTransferReasonUseCase {
    override suspend operator fun invoke(): ApiResult<Items<TransferReason>> {
        // Nothing is cached in this class, so every invocation makes a new call to the repository.
        return transferReasonRepository.getTransferReasons()
    }
}
