/*
 * Loads the user's accounts: offline it reads them from the local store, and online it fetches
 * them from the remote source, maps each item to an AccountEntity, saves the mapped list locally
 * and returns it. Marking the last-used account only touches the local store.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.repository.account

import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.AccountLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts.AccountsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts.AccountsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account.AccountMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.accounts.AccountsRepository
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

class AccountsRepositoryImpl(
    private val accountsDataSource: AccountsDataSource,
    private val accountLocalDataSource: AccountLocalDataSource
) : AccountsRepository {

    @Throws(CustomException.NetworkException::class)
    override suspend fun getAccounts(): List<AccountEntity> {
        // The offline check decides the source on every call, so an offline read returns whatever
        // the local store last received and makes no remote call.
        if (MODOTransportHelper.isOffline()) {
            return accountLocalDataSource.getAccounts()
        } else {
            val responseResult = accountsDataSource.getAccounts()
            // The body is cast to a nullable AccountsListResponse, so an absent body becomes null
            // instead of failing here.
            val response = (responseResult.body as AccountsListResponse?)

            // A null response or a null accounts list both yield an empty list rather than an
            // error.
            val list = response?.accounts?.map { accountItemResponse ->
                AccountMapper.toAccountEntity(accountItemResponse)
            } ?: emptyList()

            // saveAccounts runs even when the list is empty, as it is after a null body or missing
            // accounts.
            accountLocalDataSource.saveAccounts(list)

            return list
        }
    }

    override suspend fun updateLastUsedAccount(accountId: String) {
        accountLocalDataSource.updateLastUsedAccount(accountId)
    }

}
