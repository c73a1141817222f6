/*
 * Syncs device contacts in batches and maps the locally stored validated contacts to domain
 * models, both through ValidatedDeviceContactsRepository. fetchRemoteValidatedContacts reads the
 * device contacts and splits them into chunks of 200. It then hands the chunks, together with this
 * use case, to batchSync on the IO dispatcher and returns its ApiResult.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.DeviceContactEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.ValidatedDeviceContactsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetValidatedDeviceContactsUseCaseImpl(
    private val validatedDeviceContactsRepository: ValidatedDeviceContactsRepository,
    private val logger: Logger
) : GetValidatedDeviceContactsUseCase {


    override suspend fun fetchRemoteValidatedContacts(): ApiResult<Boolean> {
        /**
         * Create batches of 200 contacts.
         */
        val batches = getDeviceContacts().chunked(200)
        return withContext(Dispatchers.IO) {
            batches.batchSync(this@GetValidatedDeviceContactsUseCaseImpl)
        }
    }

    override suspend fun getLocalValidatedContacts(): List<Contact> {
        return validatedDeviceContactsRepository.getLocalValidatedContacts().toDomain()
    }

    private suspend fun getDeviceContacts(): List<DeviceContactEntity> {
        return validatedDeviceContactsRepository.getDeviceContacts()
    }
}
