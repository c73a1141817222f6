/*
 * Declares fetching the invoice for a transfer id; the operator invoke returns ApiResult<Invoice>.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.success

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.invoice.Invoice

internal interface GetInvoiceUseCase {
    suspend operator fun invoke(transferId: String): ApiResult<Invoice>
}
