/*
 * Declares a suspending lookup that takes a phone number string and yields an ApiResult carrying a
 * Contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

interface ValidatePhoneNumberRepository {
    /**
     * Callers must be in a coroutine, and the number arrives as a raw string because this contract
     * enforces no format.
     */
    suspend fun getUserByPhoneNumber(phoneNumber: String): ApiResult<Contact>
}
