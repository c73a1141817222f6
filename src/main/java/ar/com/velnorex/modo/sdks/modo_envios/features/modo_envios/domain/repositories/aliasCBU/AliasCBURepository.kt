/*
 * Domain contract for checking an alias or CBU, with the lookup itself left to the implementation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.aliasCBU

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU

interface AliasCBURepository {
    /**
     * errorText is only passed through as a flag, and the result is a ValidatedAliasCBU inside
     * ApiResult.
     */
    suspend fun validateAliasCBU(
        aliasCBU: String,
        errorText: Boolean
    ): ApiResult<ValidatedAliasCBU>
}
