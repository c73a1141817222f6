package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.InvoiceDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.invoice.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.invoice.Invoice
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.success.InvoiceRepository
import app.strings.StringDecoder

internal class InvoiceRepositoryImpl(private val invoiceDataSource: InvoiceDataSource) : InvoiceRepository {

  override suspend fun getInvoice(transferId: String): ApiResult<Invoice?> {
    val errorContext = StringDecoder.decode("GT4J")
    return try {
      // transferId is passed to the data source unchanged, and no check for an empty id is made
      // here.
      val response = invoiceDataSource.fetchInvoice(transferId)

      if (response.isSuccessful && response.body() != null) {

        ApiResult.Success(data = response.body()?.toDomain())

      } else {
        // If errorBody() is null, the Throwable is built with a null message and is still passed
        // to parse.
        val error = Throwable(response.errorBody()?.string())
        ApiResult.Error(ServiceErrorHelper.parse(error, errorContext).toDomain())
      }
    } catch (e: Exception) {
      ApiResult.Error(ServiceErrorHelper.parse(e, errorContext).toDomain())
    }
  }

  companion object {

    private val TAG = StringDecoder.decode("GT4V")
  }
}
