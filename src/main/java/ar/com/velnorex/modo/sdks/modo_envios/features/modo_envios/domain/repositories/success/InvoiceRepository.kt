/*
 * Declares a suspending fetch of the Invoice for one transfer, keyed by the transferId string and
 * wrapped in ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.success

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.invoice.Invoice

interface InvoiceRepository {
    suspend fun getInvoice(transferId: String): ApiResult<Invoice>
}
