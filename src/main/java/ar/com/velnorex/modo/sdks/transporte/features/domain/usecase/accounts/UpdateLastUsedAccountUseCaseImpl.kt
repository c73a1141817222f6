/*
 * Passes the last-used account update straight to AccountsRepository and adds no checks of its
 * own.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts

import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.accounts.AccountsRepository

internal class UpdateLastUsedAccountUseCaseImpl(
    private val accountsRepository: AccountsRepository,
) : UpdateLastUsedAccountUseCase {
    /**
     * Any exception from the repository reaches the caller unchanged.
     */
    override suspend operator fun invoke(accountId: String) {
        accountsRepository.updateLastUsedAccount(accountId)
    }
}
