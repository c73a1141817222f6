/*
 * Declares an invokable use case that takes a userId and returns an ApiResult carrying a
 * PhoneAccount.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount

interface GetFavoriteAccountUseCase {
    suspend operator fun invoke(userId: String): ApiResult<PhoneAccount>
}
