/*
 * Sends transfers to a user through BFFService, with one method for an immediate transfer and one
 * for an on-hold transfer. Each method passes its body entity unchanged and returns the Retrofit
 * Response, so the caller must check the status and a possibly null body.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.UserTransferDatasource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.OnHoldTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.OnHoldTransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.TransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.UserTransferBodyEntity
import retrofit2.Response

internal class UserTransferDatasourceImpl(
    private val bffService: BFFService
) : UserTransferDatasource {
    override suspend fun makeUserTransfer(
        request: UserTransferBodyEntity
    ): Response<TransferResponseEntity> {
        return bffService.makeUserTransfer(request)
    }

    /**
     * The on-hold variant posts to ptp-bff/transfers/on_hold and returns a different entity than
     * makeUserTransfer, so the two results cannot be used interchangeably.
     */
    override suspend fun makeUserTransferOnHold(
        request: OnHoldTransferBodyEntity
    ): Response<OnHoldTransferResponseEntity> {
        return bffService.makeUserTransferOnHold(request)
    }
}
