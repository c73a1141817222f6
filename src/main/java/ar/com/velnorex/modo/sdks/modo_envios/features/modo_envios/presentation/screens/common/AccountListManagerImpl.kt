/*
 * Keeps one shared list of selector accounts in step with the locally stored account balances and
 * pushes each change to registered AccountListObserver instances. Construction registers one
 * AccountBalances observer on the balance data source. Its callback runs matchBalanceToAccount
 * again whenever stored balances change, once an account list exists. addObserver registers a
 * subscriber, skipping repeat uuids, hands it the cached list when the requested account ID
 * matches, then launches getAccounts on the main dispatcher. getAccounts sets the loading flags on
 * subscribers, fetches accounts through the use case, merges them with stored balances, and
 * fetches once more with all balances when the local store looks incomplete.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceObserver
import ar.com.velnorex.modo.sdks.core.storage.model.AccountBalance
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.Balance
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetAccountsUseCase
import app.strings.StringDecoder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountListManagerImpl(
    private val accountBalancesData: AccountBalanceLocalDataSource,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val logger: Logger
) : AccountListManager {

    /**
     * Subscribers in registration order; addObserver keeps their uuids unique, and every status
     * update loops over this list.
     */
    private val subscribers = mutableListOf<AccountListObserver>()
    /**
     * Observer currently registered on the balance data source; it is null after
     * removeBalanceObserver, and nothing in this class registers it again.
     */
    private var accountsBalanceObserver: AccountBalances? = null
    /**
     * Last merged account list; null means no list has been produced yet, which selects the
     * loading path in getAccounts and addObserver.
     */
    var accounts: List<SelectorAccount>? = null
    private var accountId: String? = null
    /**
     * Set by addObserver and passed as allBalances, so subscribing again with the same account ID
     * asks the use case for all balances.
     */
    var shouldForceBalanceUpdate = false

    init {
        logger.info(StringDecoder.decode("GZK0"), StringDecoder.decode("GZKs"))
        addBalanceObserver()

    }

    private fun addBalanceObserver() {
        // The callback ignores its arguments and merges from the data source's current balances,
        // and only once an account list exists.
        accountsBalanceObserver = AccountBalances(UUID.randomUUID()) { _, _ ->
            // Force accounts update each time the balance list is updated.
            accounts?.let { matchBalanceToAccount() }
        }.also {
            accountBalancesData.addObserver(it, true)
        }
    }

    suspend fun getAccounts(
        allBalances: Boolean = false,
        showLoading: Boolean = false,
        accountId: String? = null
    ) {
        // The explicit loading flag is raised only when showLoading is set; otherwise the silent
        // flag is raised, and only for a first fetch with no cached list.
        subscribers.forEach { subscriber ->
            if (showLoading) {
                subscriber.updateIsLoadingGetAccounts(true)
            } else {
                if (accounts == null) {
                    subscriber.updateIsSilentlyGettingAccounts(true)
                }
            }
        }

        val accountsResponse = getAccountsUseCase(allBalances, accountId)

        if (accountsResponse.isSuccess) {
            accountsResponse.item?.let { getBalanceResult ->

                subscribers.forEach { subscriber ->
                    with(subscriber) {
                        updateIsLoadingGetAccounts(false)
                        updateIsSilentlyGettingAccounts(false)
                    }
                }
                // Both flags are cleared before merging, so subscribers get the new list after
                // loading has ended.
                matchBalanceToAccount(selectAccounts = getBalanceResult.items)

                val internalBalances = accountBalancesData.all
                // Counts are compared: for example, 3 fetched accounts against 2 stored balances
                // marks the store as stale, and an empty store always counts as stale.
                val balanceIsUpToDate = if (internalBalances.isNotEmpty()) {
                    getBalanceResult.items?.size!! <= internalBalances.size
                } else {
                    false
                }

                // The nested call passes allBalances = true, so this refetch happens at most once
                // per call chain.
                if (!balanceIsUpToDate && allBalances.not()) {
                    getAccounts(allBalances = true, accountId = accountId)
                }
            }
        }

        // Error handling runs apart from the success branch; it clears both flags before reporting
        // the error to each subscriber.
        accountsResponse.error?.let { error ->
            subscribers.forEach { subscriber ->
                subscriber.updateIsLoadingGetAccounts(false)
                subscriber.updateIsSilentlyGettingAccounts(false)
                subscriber.onAccountsError(error)
            }
        }
    }

    /**
     * Match the current balance with the user's account list.
     */
    fun matchBalanceToAccount(
        selectAccounts: List<SelectorAccount>? = null,
        accountBalances: List<AccountBalance>? = null
    ) {
        // Explicit arguments take precedence over stored state. Each account takes the first
        // balance whose id or cbuHash matches, and an account with no match is kept unchanged.
        val balances = accountBalances ?: accountBalancesData.all
        (selectAccounts ?: accounts)?.let { accounts ->
            accounts.map { account ->
                val balanceFound = balances.find {
                    it.id == account.id || it.cbuHash == account.cbuHash
                }
                balanceFound?.let { balance ->
                    account.copy(balance = Balance(balance.balance, StringDecoder.decode("GZKv")))
                } ?: account
            }
        }.also { accounts ->
            subscribers.forEach { subscriber ->
                subscriber.updateAccountList(accounts ?: emptyList())
            }
            // Stored even when null, which happens when no list was passed and none was cached;
            // subscribers then receive an empty list.
            this.accounts = accounts
        }
    }

    private fun removeBalanceObserver() {
        accountsBalanceObserver?.let { notNullBalance ->
            accountBalancesData.removeObserver(notNullBalance)
            accountsBalanceObserver = null
        }
    }

    override fun addObserver(
        subscriber: AccountListObserver,
        accountId: String?
    ) {
        val logTag = StringDecoder.decode("GZKr")
        // Repeat subscribers are found by uuid, not by identity; they are only logged, but they
        // still receive the cached list and start a fetch below.
        val subscriberExistsOnListenerList = subscribers.any {
            it.uuid == subscriber.uuid
        }
        if (subscriberExistsOnListenerList) {
            logger.info(
                tag = logTag,
                message = "${StringDecoder.decode("GZKS")}${subscriber.uuid}"
            )
        } else {
            subscribers += subscriber
            logger.info(
                tag = logTag,
                message = "${StringDecoder.decode("GZKo")}${subscriber.uuid}"
            )
        }
        // Captured before accountId and the cache are touched, so the launched fetch shows loading
        // only for the very first load.
        val noAccountsLoaded = accounts == null
        accounts?.let {
            // Avoid forced balance update if requested account ID is different than current one.
            if (this.accountId == accountId) {
                // Perform balance auto update.
                shouldForceBalanceUpdate = true
                subscriber.updateAccountList(it)
                subscriber.updateIsSilentlyGettingAccounts(false)
                subscriber.updateIsLoadingGetAccounts(false)
            } else {
                // Avoid balance auto update.
                this.accountId = accountId
                shouldForceBalanceUpdate = false
            }
        } ?: run {
            this.accountId = accountId
            shouldForceBalanceUpdate = false
        }

        // Refresh the accounts, showing the loading state when none were loaded yet.
        CoroutineScope(Dispatchers.Main).launch {
            getAccounts(
                allBalances = shouldForceBalanceUpdate,
                showLoading = noAccountsLoaded,
                accountId = accountId
            )
        }
    }

    /**
     * Removes every subscriber with this uuid, then unregisters the balance observer no matter how
     * many subscribers remain.
     */
    override fun removeObserver(subscriber: AccountListObserver) {
        logger.info(StringDecoder.decode("GZKb"), StringDecoder.decode("GZK5"))
        subscribers.removeAll { it.uuid == subscriber.uuid }
        logger.info(StringDecoder.decode("GZKb"), StringDecoder.decode("GZK8"))
        removeBalanceObserver()
    }

    /**
     * Turns data-source updates into the manager's two-argument callback and always passes null
     * for the account list.
     */
    data class AccountBalances(
        var uuid: UUID,
        val balanceUpdateCallback: (
            selectAccounts: List<SelectorAccount>?,
            accountBalances: List<AccountBalance>
        ) -> Unit
    ) : AccountBalanceObserver {

        /**
         * Equality and hash use the uuid and the callback reference, so two instances match only
         * when both share the same UUID and the same lambda object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccountBalances) return false

            if (uuid != other.uuid) return false
            if (balanceUpdateCallback != other.balanceUpdateCallback) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uuid.hashCode()
            result = 31 * result + balanceUpdateCallback.hashCode()
            return result
        }

        override fun onItemsUpdated(items: List<AccountBalance>) {
            balanceUpdateCallback(null, items)
        }

        override fun toString(): String {
            return "${StringDecoder.decode("GZKZ")}$uuid${StringDecoder.decode("GZKm")}$balanceUpdateCallback)"
        }
    }
}
