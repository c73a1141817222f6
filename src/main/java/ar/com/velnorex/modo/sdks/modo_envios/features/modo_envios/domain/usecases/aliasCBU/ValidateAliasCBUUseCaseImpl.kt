/*
 * Implements ValidateAliasCBUUseCase by passing both arguments unchanged to
 * AliasCBURepository.validateAliasCBU. Its ApiResult is returned as is, with no mapping, caching
 * or error handling added.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.aliasCBU.AliasCBURepository

class ValidateAliasCBUUseCaseImpl(
    private val aliasCBURepository: AliasCBURepository
) : ValidateAliasCBUUseCase {

    override suspend fun invoke(aliasCBU: String, errorText: Boolean): ApiResult<ValidatedAliasCBU> {
        // Arguments keep their order, so the repository sees exactly the aliasCBU and errorText
        // the caller passed.
        return aliasCBURepository.validateAliasCBU(aliasCBU, errorText)
    }
}
