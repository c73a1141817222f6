/*
 * Looks up a contact by phone number through BFFService and returns the raw Retrofit Response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatePhoneNumberDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.ContactEntity
import retrofit2.Response

internal class ValidatePhoneNumberDataSourceImpl(
    private val bffService: BFFService
) : ValidatePhoneNumberDataSource {
    override suspend fun fetchUserByPhoneNumber(
        phoneNumber: String
    ): Response<ContactEntity> {
        // The number becomes a path segment of ptp-bff/destinations/{phoneNumber}. Retrofit
        // URL-encodes it rather than sending it verbatim.
        return bffService.fetchUserByPhoneNumber(phoneNumber)
    }
}
