/*
 * Declares an invokable use case that checks the aliasCBU string and returns an ApiResult carrying
 * a ValidatedAliasCBU.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

interface ValidateAliasCBUUseCase {
    /**
     * The operator modifier lets callers write useCase(aliasCBU, errorText) instead of calling
     * invoke by name.
     */
    suspend operator fun invoke(aliasCBU: String, errorText: Boolean): ApiResult<ValidatedAliasCBU>
}
