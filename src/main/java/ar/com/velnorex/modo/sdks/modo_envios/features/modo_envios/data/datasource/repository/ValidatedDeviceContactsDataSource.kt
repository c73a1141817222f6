/*
 * Declares a suspending call that sends a list of device contacts at once and returns a
 * ContactsEntity in the raw Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.ContactsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.DeviceContactEntity
import retrofit2.Response

internal interface ValidatedDeviceContactsDataSource {
  suspend fun fetchValidatedContacts(deviceContacts: List<DeviceContactEntity>):
    Response<ContactsEntity>
}
