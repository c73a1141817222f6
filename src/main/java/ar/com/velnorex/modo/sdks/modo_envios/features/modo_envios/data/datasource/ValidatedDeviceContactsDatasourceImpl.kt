/*
 * Validates a batch of device contacts against the server. The list is wrapped in a
 * PhonesDestinationsRequestEntity and posted, and the Retrofit Response carrying the
 * ContactsEntity is returned unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatedDeviceContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.ContactsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.DeviceContactEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.PhonesDestinationsRequestEntity
import retrofit2.Response

internal class ValidatedDeviceContactsDatasourceImpl(
    private val bffService: BFFService
) : ValidatedDeviceContactsDataSource {
    override suspend fun fetchValidatedContacts(
        deviceContacts: List<DeviceContactEntity>
    ): Response<ContactsEntity> {

        // The endpoint takes a request body object rather than a bare list, so the contacts go
        // under the deviceContacts field. An empty list is still sent as it is.
        val requestEntity = PhonesDestinationsRequestEntity(deviceContacts = deviceContacts)

        return bffService.fetchValidatedContacts(requestEntity)
    }
}
