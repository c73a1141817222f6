/*
 * Implements DeleteBankContactUseCase by forwarding contactId to
 * DeleteBankContactRepository.deleteBankContact and returning its ApiResult unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.DeleteBankContactRepository

class DeleteBankContactUseCaseImpl(
    private val deleteBankContactRepository: DeleteBankContactRepository
) : DeleteBankContactUseCase {

    override suspend fun invoke(contactId: String): ApiResult<Unit> {
        // Nothing is caught here, so exceptions thrown by the repository propagate to the caller.
        return deleteBankContactRepository.deleteBankContact(contactId)
    }
}
