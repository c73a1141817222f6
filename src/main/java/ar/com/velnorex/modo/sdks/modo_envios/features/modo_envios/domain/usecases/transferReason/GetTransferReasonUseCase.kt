/*
 * Declares the contract for fetching the list of transfer reasons, with no input.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferReason

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

interface GetTransferReasonUseCase {
    /**
     * The reasons come as Items inside an ApiResult, so callers unwrap both layers.
     */
    suspend operator fun invoke(): ApiResult<Items<TransferReason>>
}
