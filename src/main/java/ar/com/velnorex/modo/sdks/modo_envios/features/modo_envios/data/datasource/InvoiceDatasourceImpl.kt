/*
 * Implements InvoiceDataSource by delegating the invoice lookup for a transfer id to BFFService
 * and returning the Retrofit Response as received.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.InvoiceDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.invoice.InvoiceEntity
import retrofit2.Response

internal class InvoiceDatasourceImpl(
  private val bffService: BFFService,
) : InvoiceDataSource {
  /**
   * transferId is forwarded without checks or mapping.
   */
  override suspend fun fetchInvoice(transferId: String): Response<InvoiceEntity> = bffService.fetchInvoice(transferId)
}
