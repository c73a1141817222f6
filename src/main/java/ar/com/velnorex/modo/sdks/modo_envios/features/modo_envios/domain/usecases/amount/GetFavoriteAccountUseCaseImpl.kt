/*
 * Implements GetFavoriteAccountUseCase by passing the userId straight to
 * FavoriteAccountRepository.getFavoriteAccount and returning that result unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.amount.FavoriteAccountRepository

class GetFavoriteAccountUseCaseImpl(
    private val favoriteAccountRepository: FavoriteAccountRepository
) : GetFavoriteAccountUseCase {

    /**
     * There is no try/catch here, so any exception from the repository reaches the caller.
     * Failures otherwise come back only as the repository's ApiResult.
     */
    override suspend fun invoke(userId: String): ApiResult<PhoneAccount> {
        return favoriteAccountRepository.getFavoriteAccount(userId)
    }
}
