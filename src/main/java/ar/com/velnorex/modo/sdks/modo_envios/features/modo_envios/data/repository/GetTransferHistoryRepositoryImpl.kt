package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.GetTransferHistoryDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferhistory.GetTransferHistoryRepository
import app.strings.StringDecoder

class GetTransferHistoryRepositoryImpl(
    private val getTransferHistoryDataSource: GetTransferHistoryDataSource
) : GetTransferHistoryRepository {

    companion object {
        private val TAG = StringDecoder.decode("GT4Z")
    }

    override suspend fun getTransferHistory(
        id: String,
        isUser: Boolean
    ):
            ApiResult<Items<TransferHistoryRow>> {

        val errorTag = StringDecoder.decode("GT4j")

        return try {
            val response = getTransferHistoryDataSource.getTransferHistory(id, isUser)
            // Both conditions must hold, so an empty 2xx reply is treated as a failure rather than
            // as an empty history.
            if (response.isSuccessful && response.body() != null) {
                response.body()?.toDomain()?.let { ApiResult.Success(it) }!!
            } else {
                ApiResult.Error(
                    ServiceErrorHelper
                        .parse(Throwable(response.errorBody()?.string()), errorTag)
                        .toDomain()
                )
            }
        } catch (exception: Exception) {
            // Exceptions share errorTag with the non-2xx branch, so callers cannot tell the two
            // failure kinds apart by tag.
            ApiResult.Error(
                ServiceErrorHelper
                    .parse(exception, errorTag)
                    .toDomain()
            )
        }
    }
}
