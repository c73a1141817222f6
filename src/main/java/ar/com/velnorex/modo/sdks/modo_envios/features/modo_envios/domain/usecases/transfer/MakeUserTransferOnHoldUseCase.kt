/*
 * Declares placing a transfer on hold from an OnHoldTransferBody and returns
 * ApiResult<OnHoldTransferResponse>. Unlike the other use case interfaces here, it has no internal
 * modifier, so it is visible outside the module.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferResponse

interface MakeUserTransferOnHoldUseCase {

    suspend operator fun invoke(transfer: OnHoldTransferBody): ApiResult<OnHoldTransferResponse>
}
