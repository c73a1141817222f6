/*
 * Declares a suspending fetch of the InvoiceEntity for one transferId, returned as the raw
 * Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.invoice.InvoiceEntity
import retrofit2.Response

internal interface InvoiceDataSource {
  suspend fun fetchInvoice(transferId: String): Response<InvoiceEntity>
}
