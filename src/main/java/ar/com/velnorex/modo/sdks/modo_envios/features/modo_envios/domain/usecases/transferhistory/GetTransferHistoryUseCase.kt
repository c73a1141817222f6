/*
 * Declares the contract for fetching transfer history rows for a given id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow

interface GetTransferHistoryUseCase {
    /**
     * The use case gives id and isUser no meaning of its own. They are passed on to whatever the
     * implementation calls.
     */
    suspend operator fun invoke(id:String, isUser: Boolean): ApiResult<Items<TransferHistoryRow>>
}
