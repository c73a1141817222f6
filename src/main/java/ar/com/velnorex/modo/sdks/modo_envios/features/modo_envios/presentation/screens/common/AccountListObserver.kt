/*
 * Contract for subscribers that receive account list state from AccountListManagerImpl. The uuid
 * identifies a subscriber when it is added or removed, and the update methods deliver the merged
 * account list, the two loading flags and fetch errors.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import java.util.UUID

interface AccountListObserver {

    var uuid: UUID

    var accounts: List<SelectorAccount>

    var isSilentlyGettingAccounts: Boolean

    var isLoadingGetAccounts: Boolean

    fun updateAccountList(accountsList: List<SelectorAccount>)

    fun updateIsLoadingGetAccounts(state: Boolean)

    fun updateIsSilentlyGettingAccounts(state: Boolean)

    /**
     * Gets called when loading the accounts failed.
     */
    fun onAccountsError(error: ServiceError)
}
