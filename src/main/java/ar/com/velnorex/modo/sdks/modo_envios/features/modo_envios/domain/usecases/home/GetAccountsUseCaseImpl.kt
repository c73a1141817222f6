/*
 * Implements GetAccountsUseCase by handing allBalance and id, nulls included, directly to
 * AccountsRepository.getAccounts. The repository's result is returned unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.AccountsRepository

class GetAccountsUseCaseImpl(
    private val accountsRepository: AccountsRepository
) : GetAccountsUseCase {

    /**
     * Kotlin overrides cannot redeclare default values, so the null defaults come from the
     * interface. A call such as useCase() arrives here with both arguments null, and they are
     * forwarded as null rather than replaced.
     */
    override suspend fun invoke(allBalance: Boolean?, id: String?): ApiResult<Items<SelectorAccount>> {
        return accountsRepository.getAccounts(allBalance, id)
    }
}
