package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.BankContactsRepository

class GetBankContactsUseCaseImpl(
    private val bankContactsRepository: BankContactsRepository
) : GetBankContactsUseCase {

    override suspend fun getLocalBankContacts(): List<BankContact> {
        return bankContactsRepository.getLocalBankContacts().toDomain()
    }

    override suspend fun fetchRemoteBankContacts(): ApiResult<Boolean> {
        // No conversion happens here, and the Boolean result passes through as the repository
        // produced it.
        return bankContactsRepository.fetchRemoteBankContacts()
    }
}
