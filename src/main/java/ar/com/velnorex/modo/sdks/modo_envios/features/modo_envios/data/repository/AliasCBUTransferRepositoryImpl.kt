/*
 * Submits a transfer. The domain AliasCBUTransferBody is converted to its entity form and sent
 * through the data source, and the reply is mapped back into a domain TransferResponse wrapped in
 * an ApiResult. An error status, an empty body or a thrown exception all end as ApiResult.Error,
 * parsed with one shared error source.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUTransferDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.toEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.AliasCBUTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.AliasCBUTransferRepository

import app.strings.StringDecoder

class AliasCBUTransferRepositoryImpl(private val aliasCBUTransferDatasource: AliasCBUTransferDataSource):
    AliasCBUTransferRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4w")
    }

    override suspend fun makeAliasCBUTransfer(transfer: AliasCBUTransferBody): ApiResult<TransferResponse> {
        val errorSource = StringDecoder.decode("GT47")
        try {
            // The conversion sits inside the try, so an exception thrown while building the entity
            // is returned as ApiResult.Error instead of propagating.
            val aliasCBUTransferBodyEntity = transfer.toEntity()
            val response = aliasCBUTransferDatasource.makeAliasCBUTransfer(aliasCBUTransferBodyEntity)

            return if (response.isSuccessful && response.body() != null) {
                ApiResult.Success(response.body()?.toDomain())
            } else {
                // The error body is read as a string and wrapped in a Throwable, so one parser
                // handles both HTTP error replies and caught exceptions.
                ApiResult.Error(ServiceErrorHelper.parse(Throwable(response.errorBody()?.string()), errorSource).toDomain())
            }
        } catch (e: Exception) {
            return ApiResult.Error(ServiceErrorHelper.parse(e, errorSource).toDomain())
        }
    }
}
