/*
 * Declares a suspending lookup of one phone number that returns the matching ContactEntity inside
 * the raw Retrofit response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.ContactEntity
import retrofit2.Response

internal interface ValidatePhoneNumberDataSource {
  suspend fun fetchUserByPhoneNumber(phoneNumber: String): Response<ContactEntity>
}
