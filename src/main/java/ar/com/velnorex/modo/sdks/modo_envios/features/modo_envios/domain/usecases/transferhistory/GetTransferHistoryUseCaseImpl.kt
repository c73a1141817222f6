/*
 * Fetches transfer history by handing the id and the isUser flag to the history repository and
 * returning its result unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferhistory.GetTransferHistoryRepository

internal class GetTransferHistoryUseCaseImpl(private val getTransferHistoryRepository: GetTransferHistoryRepository) :
    GetTransferHistoryUseCase {
    override suspend operator fun invoke(id: String, isUser: Boolean): ApiResult<Items<TransferHistoryRow>> {
        // The arguments keep their order and values. An empty id is not rejected here and reaches
        // the repository as is.
        return getTransferHistoryRepository.getTransferHistory(id, isUser);
    }
}
