/*
 * Fetches the list of transfer reasons by forwarding straight to the BFFService GET on
 * ptp-bff/transfers/reasons. Callers receive the raw Retrofit Response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.TransferReasonsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.TransferReasonEntity
import retrofit2.Response

internal class TransferReasonsDataSourceImpl(
    private val bffService: BFFService
) : TransferReasonsDataSource {

    /**
     * Nothing is mapped or handled here. An HTTP error comes back as a non-successful Response,
     * while a network failure is thrown from the suspend call.
     */
    override suspend fun getTransferReasons(): Response<ItemsEntity<TransferReasonEntity>> {
        return bffService.getTransferReasons()
    }
}
