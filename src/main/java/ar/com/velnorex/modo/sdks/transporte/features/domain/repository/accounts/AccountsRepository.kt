/*
 * Contract for reading the stored accounts and for marking which account was used last.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.repository.accounts

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException

internal interface AccountsRepository {
    /**
     * May throw NetworkException, so callers must handle a failed fetch.
     */
    @Throws(CustomException.NetworkException::class)
    suspend fun getAccounts(): List<AccountEntity>
    suspend fun updateLastUsedAccount(accountId: String)
}
