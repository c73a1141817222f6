package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.TransferReasonsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferReason.TransferReasonRepository
import app.strings.StringDecoder

internal class TransferReasonRepositoryImpl(private val transferReasonsDataSource: TransferReasonsDataSource) :
  TransferReasonRepository {

  /**
   * Gets transfer reasons.
   *
   * @return an object of type ApiResult<Items<TransferReason>?>
   */
  override suspend fun getTransferReasons(): ApiResult<Items<TransferReason>?> {
    val errorContext = StringDecoder.decode("GT4K")
    return try {
      val response = transferReasonsDataSource.getTransferReasons()

      if (response.isSuccessful && response.body() != null) {

        ApiResult.Success(data = response.body()?.toDomain())

      } else {
        // The error body text becomes the Throwable's message. For example, a 500 response with a
        // body reaches parse as a Throwable carrying that body text.
        val error = Throwable(response.errorBody()?.string())
        ApiResult.Error(ServiceErrorHelper.parse(error, errorContext).toDomain())
      }
    } catch (e: Exception) {
      ApiResult.Error(ServiceErrorHelper.parse(e, errorContext).toDomain())
    }
  }

  companion object {

    private val TAG = StringDecoder.decode("GT4g")
  }
}
