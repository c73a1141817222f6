/*
 * Implements the phone lookup as one call to ValidatePhoneNumberRepository.getUserByPhoneNumber.
 * The number is passed unchanged with no check here, and the repository's ApiResult is returned as
 * is.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.newphone.ValidatePhoneNumberRepository

internal class GetUserByPhoneUseCaseImpl(
    private val repository: ValidatePhoneNumberRepository
) : GetUserByPhoneUseCase {

    override suspend operator fun invoke(phoneNumber: String): ApiResult<Contact> =
        repository.getUserByPhoneNumber(phoneNumber)
}
