/*
 * Declares the lookup of a user by phone number; as an operator, callers write
 * useCase(phoneNumber) and get ApiResult<Contact>.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

internal interface GetUserByPhoneUseCase {
    suspend operator fun invoke(phoneNumber: String): ApiResult<Contact>
}
