/*
 * Domain contract for loading one user's favorite account.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount

interface FavoriteAccountRepository {
    /**
     * Looks the account up by userId and returns the PhoneAccount inside ApiResult.
     */
    suspend fun getFavoriteAccount(userId: String): ApiResult<PhoneAccount>
}
