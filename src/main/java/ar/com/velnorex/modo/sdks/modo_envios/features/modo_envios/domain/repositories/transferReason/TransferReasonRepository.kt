/*
 * Declares a parameterless suspending fetch of TransferReason entries, returned as an Items
 * collection inside ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferReason

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

interface TransferReasonRepository {
    /**
     * The call takes no argument, so any filtering must happen in the implementation or the
     * caller.
     */
    suspend fun getTransferReasons(): ApiResult<Items<TransferReason>>
}
