/*
 * Watches the local account balance store for one account and, on request, sends a balance update
 * request message and waits for the answer. The first matching balance update hands the amount to
 * the stored callback and clears it. If no match arrives within the configured timeout, the
 * timeout callback runs instead. addObserverBalance must be called before onBalanceUpdate, or
 * store updates never reach this object.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.managers

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.messaging.MessageNotifier
import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceObserver
import ar.com.velnorex.modo.sdks.core.storage.model.AccountBalance
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AccountBalanceObserverManagerImpl(
    private val accountBalanceDataSource: AccountBalanceLocalDataSource,
    private val messageNotifier: MessageNotifier,
    private val logger: Logger,
    private val configProvider: ConfigProvider,
) : AccountBalanceObserverManager, AccountBalanceObserver {

    /**
     * Account whose balance is matched in onItemsUpdated, set on registration and cleared on
     * removal.
     */
    private var currentAccount: AccountModel? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("GDwt")
        private const val DEFAULT_TIMEOUT_SEC = 3
    }

    /**
     * Tracks whether this object is currently added to the data source, so removal happens only
     * once.
     */
    private var isRegistered: Boolean = false
    @JvmField
    var onBalance: ((Double) -> Unit)? = null
    private var onTimeout: (() -> Unit)? = null
    /**
     * SupervisorJob keeps one failed timeout coroutine from cancelling the scope for later
     * requests.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var timeoutJob: Job? = null

    /**
     * Cancelling the pending timeout here makes each request end in exactly one outcome, balance
     * or timeout.
     */
    private fun clearCallbacks() {
        timeoutJob?.cancel()
        timeoutJob = null
        onBalance = null
        onTimeout = null
    }

    private fun readTimeoutFromPrefsMs(): Long {
        val raw = configProvider.getGeneralIntConfig(StringDecoder.decode("GDwm"))
        // Non-positive config values fall back to the default: raw 0 gives sec 3, so 3000 ms is
        // returned, while raw 5 gives 5000 ms.
        val sec = raw.takeIf { it > 0 } ?: DEFAULT_TIMEOUT_SEC
        if (raw != sec) logger.debug(StringDecoder.decode("GDwM"), StringDecoder.decode("GDwj") + raw + StringDecoder.decode("GDwE") + sec + StringDecoder.decode("GDwD"))
        return sec * 1000L
    }

    private fun requestBalanceUpdate() {
        logger.debug(StringDecoder.decode("GDwz"), StringDecoder.decode("GDwY") + MessageType.ACTION_BALANCE_UPDATE_REQUEST)

        messageNotifier.send(MessageType.ACTION_BALANCE_UPDATE_REQUEST)
    }

    override fun addObserverBalance(account: AccountModel) {
        // Re-adding the same registered account is a no-op, so repeated calls do not register the
        // observer twice.
        if (currentAccount?.accountId == account.accountId && isRegistered) {
            logger.debug(StringDecoder.decode("GDwR"), StringDecoder.decode("GDw0"))
            return
        }
        this.currentAccount = account
        accountBalanceDataSource.addObserver(this)
        isRegistered = true
        logger.debug(StringDecoder.decode("GDwR"), StringDecoder.decode("GDws"))
    }

    /**
     * Once the scope is cancelled, timeout coroutines launched later never run, so onTimeout is no
     * longer called.
     */
    fun cancelScope() {
        scope.cancel()
    }

    /**
     * A new call replaces any earlier callbacks and restarts the timer, so only the latest request
     * gets a result.
     */
    override fun onBalanceUpdate(onBalanceUpdated: (Double) -> Unit, onTimeout: (() -> Unit)?) {
        this.onBalance = onBalanceUpdated
        this.onTimeout = onTimeout

        val timeoutMs = readTimeoutFromPrefsMs()
        logger.debug(StringDecoder.decode("GDwv"), StringDecoder.decode("GDwI") + timeoutMs)

        // The earlier timer is cancelled so an old timeout cannot fire against the new callbacks.
        timeoutJob?.cancel()
        // Stops waiting for the balance once the configured timeout has passed
        timeoutJob = scope.launch {
            delay(timeoutMs)
            onBalance = null
            // This is the onTimeout passed to this call, captured by the coroutine, not the field.
            onTimeout?.invoke()
        }

        requestBalanceUpdate()
    }

    /**
     * Items that do not match leave the callbacks and timer pending, so the wait continues.
     */
    override fun onItemsUpdated(items: List<AccountBalance>) {
        val account = items.firstOrNull {
            // In the MODO app both the hash and the account id must match; otherwise the hash
            // alone is enough.
            if (MODOTransportHelper.isModoApp()) {
                it.cbuHash == currentAccount?.cbuHash && it.id == currentAccount?.accountId
            } else {
                it.cbuHash == currentAccount?.cbuHash
            }
        } ?: return
        logger.debug(StringDecoder.decode("GDwo"), StringDecoder.decode("GDwS") + account.balance)
        onBalance?.invoke(account.balance)
        clearCallbacks()
    }

    override fun removeObserverBalance() {
        if (isRegistered) {
            clearCallbacks()
            currentAccount = null
            accountBalanceDataSource.removeObserver(this)
            isRegistered = false
            logger.debug(StringDecoder.decode("GDw5"), StringDecoder.decode("GDwb"))
        }
    }
}
