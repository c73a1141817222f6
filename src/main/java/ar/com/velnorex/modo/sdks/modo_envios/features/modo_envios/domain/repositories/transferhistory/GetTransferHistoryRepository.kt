/*
 * Declares a suspending fetch of TransferHistoryRow entries for one id, returned as an Items
 * collection inside ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow

interface GetTransferHistoryRepository {
    /**
     * The isUser flag travels with id to the implementation, which decides how it shapes the
     * request. This contract attaches no rule to either value.
     */
    suspend fun getTransferHistory(id: String, isUser: Boolean): ApiResult<Items<TransferHistoryRow>>
}
