/*
 * Declares an invokable use case that takes a contactId and returns ApiResult<Unit>, so callers
 * learn only the outcome.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult

interface DeleteBankContactUseCase {
    suspend operator fun invoke(contactId: String): ApiResult<Unit>
}
