/*
 * Implements invoice retrieval as a single call to InvoiceRepository.getInvoice. The transfer id
 * is passed unchanged and the repository's ApiResult is returned as is, with no caching or mapping
 * here.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.success

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.invoice.Invoice
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.success.InvoiceRepository

internal class GetInvoiceUseCaseImpl(
    private val repository: InvoiceRepository
) : GetInvoiceUseCase {

    override suspend operator fun invoke(transferId: String): ApiResult<Invoice> =
        repository.getInvoice(transferId)
}
