/*
 * Drives the amount-entry step of a transfer. It keeps two flows: a TransferState flow holding
 * type, amount, description, gif, source account, destinatary and reason, and an AmountViewState
 * flow for the UI. One-off AmountEvent navigation goes out on a shared flow. Accounts arrive
 * through the AccountListObserver callbacks: the instance registers with AccountListManager in
 * init and unregisters in onCleared. Each account update picks a selected account and reruns
 * checkEarlyAlerts, which chooses the tooltip. initialize must be called to load transfer reasons
 * and to start mirroring the Compose amount, message and gif states into TransferState; a
 * main-looper Handler times the long-delay warning and is cleared when data arrives.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.extensions.format
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.amount.GetFavoriteAccountUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferReason.GetTransferReasonUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.BetweenAccountsDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListManager
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListObserver
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountUtils
import app.strings.StringDecoder
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * savedStateHandle supplies the transfer type, the destinatary and the origin account id that the
 * properties and init block below read.
 */
class AmountViewModel(
    private val accountListManager: AccountListManager,
    private val getFavoriteAccountUseCase: GetFavoriteAccountUseCase,
    private val getTransferReasonUseCase: GetTransferReasonUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val logger: Logger,
    val remoteConfig: RemoteConfig
) : ViewModel(), AccountListObserver {

    /**
     * Last full list from the manager, before the own-account filter; the UI receives the filtered
     * copy through uiState.accounts.
     */
    override var accounts: List<SelectorAccount> = emptyList()

    /**
     * Both loading flags are set only by the update methods near the end, which also copy them
     * into uiState.
     */
    override var isLoadingGetAccounts: Boolean = false

    override var isSilentlyGettingAccounts: Boolean = false

    private val _uiState = MutableStateFlow(AmountViewState())

    val uiState: StateFlow<AmountViewState> = _uiState.asStateFlow()

    /**
     * Random per instance and exposed through the observer interface.
     */
    override var uuid: UUID = UUID.randomUUID()

    /**
     * Read once; with nothing stored under the key it falls back to PHONE_NUMBER. It fixes the
     * empty destinatary below and whether own-account filtering applies. It must stay declared
     * before _transferState, which reads it during initialization.
     */
    private val transferType: TransferType =
        savedStateHandle["transfer_type_key"] ?: TransferType.PHONE_NUMBER

    /**
     * Starts with the decoded default description, no account and an empty destinatary of the
     * matching type; every later change replaces one field through copy.
     */
    private val _transferState = MutableStateFlow(
        TransferState(
            type = transferType,
            description = StringDecoder.decode("GZeQ"),
            account = null,
            destinatary = getEmptyDestinatary(transferType)
        )
    )

    val transferState = _transferState.asStateFlow()

    /**
     * Holds only the delayed warning posted by watchGetAccountsDelay, so
     * removeCallbacksAndMessages(null) on it cancels exactly that warning.
     */
    private val silentWaitHandler = Handler(Looper.getMainLooper())

    /**
     * Stamped when the delay warning appears, so another tooltip can wait until the warning has
     * been up for warningVisibilityInMilliseconds.
     */
    private var accountsDelayShowedAt: Date? = null

    /**
     * Origin account id from saved state, passed to the manager and preferred first by
     * selectFirstAccount.
     */
    private var fromAccountId: String? = null

    /** Receive parameters (from navigation, etc) and build the destinatary */
    val destinataryState = savedStateHandle.getStateFlow<Destinatary?>(StringDecoder.decode("GZea"), null)
        .transformLatest { destinatary ->
            destinatary?.let { dest ->
                _transferState.update {
                    // Only a non-null value overwrites TransferState, so clearing the saved-state
                    // entry leaves the previous or empty destinatary in place.
                    it.copy(destinatary = dest)
                }
            }
            // With SharingStarted.Lazily the upstream starts at the first collector; reading value
            // alone does not start it, so value stays null until something collects. A newer
            // saved-state value cancels this block through transformLatest.
            emitAll(MutableStateFlow(destinatary))
        }
        .stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, null)

    /**
     * No replay and no buffer, so an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _eventFlow = MutableSharedFlow<AmountEvent>()

    val eventFlow: SharedFlow<AmountEvent> = _eventFlow.asSharedFlow()

    /**
     * Compose states edited by the screen; after initialize, every change is copied into
     * TransferState through snapshotFlow.
     */
    val amount = mutableStateOf(StringDecoder.decode("GZey"))
    val message = mutableStateOf(StringDecoder.decode("GZey"))
    val gif = mutableStateOf<String?>(null)

    /**
     * Zero here, so the delay warning is posted for the next pass of the main looper.
     */
    private var silentWaitInMilliseconds = 0L

    /**
     * Set by setSelectAccount and updateAccountList; read by the balance, loader and alert checks.
     */
    val selectedAccount = mutableStateOf<SelectorAccount?>(null)

    val transferReasonSelected = mutableStateOf<TransferReason?>(null)

    /**
     * With the default 0, the hide moment equals the moment the warning was shown, which is never
     * later than now, so the tooltip is hidden at once.
     */
    internal var warningVisibilityInMilliseconds = 0L

    init {
        // Read before registering so the manager receives the id to prefer.
        fromAccountId = savedStateHandle[StringDecoder.decode("GZeX")]
        // If the manager calls back during registration, every property the callbacks use is
        // already initialized, since all are declared above this block.
        accountListManager.addObserver(this, fromAccountId)
        // selectedAccount is set only by the callbacks, so the loaders are cleared here only when
        // an account with a balance was already delivered and the amount is valid.
        if (this.selectedAccount.value?.balance != null && isValidAmount()) {
            _uiState.update { it.copy(showAccountSelectorLoader = false, showLoader = false) }
        }
    }

    /**
     * Launched in viewModelScope so callers need not suspend.
     */
    fun emitEvent(event: AmountEvent) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    /**
     * Generate an empty destinatary for fallback or invalid parameters
     *
     * @param transferType The type of the destinatary
     */
    private fun getEmptyDestinatary(transferType: TransferType): Destinatary =
        when (transferType) {
            // The when is exhaustive over TransferType, so a new type will not compile until it
            // gets an empty destinatary here.
            TransferType.PHONE_NUMBER -> { PhoneDestinatary() }
            TransferType.CBU -> { AliasCBUDestinatary() }
            TransferType.BETWEEN_ACCOUNTS -> { BetweenAccountsDestinatary() }
        }

    /**
     * Get favorite account from destinatary
     *
     * @param contactId Id of the contact to get favorite account
     */
    private fun getFavoriteAccount(contactId: String) {
        viewModelScope.launch {
            // Only the success flag of the result decides navigation; no returned data is read.
            val result = getFavoriteAccountUseCase(contactId)
            if (result.isSuccess) {
                // Sends a snapshot of the transfer state taken when the event is built.
                emitEvent(AmountEvent.NavigateToConfirmScreenEvent(_transferState.value))
            } else {
                // A failure without an error object emits nothing and leaves the screen in place.
                result.error?.let { error ->
                    logger.error(LOGGER_TAG, "${error.error}")
                    emitEvent(AmountEvent.NavigateToErrorScreenEvent(error, _transferState.value))
                }
            }
            // Runs after either branch, cancelling a delay warning that has not fired yet.
            silentWaitHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Get transfer reason list
     */
    suspend fun getTransferReasons() {
        // Called from initialize; suspends until the use case returns.
        val result = getTransferReasonUseCase.invoke()
        if (result.isSuccess) {
            result.item?.items?.let {
                // A missing or empty list keeps the previous transferReasonList in uiState.
                if (it.isNotEmpty()) _uiState.update { state -> state.copy(transferReasonList = it) }
            }
        }
        // Checked independently of isSuccess, so any error attached to the result gets logged.
        result.error?.let {
            logger.error(StringDecoder.decode("GZeO"), "${it.error}")
        }
        silentWaitHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Hides tooltip
     */
    private fun hideTooltip() {
        // tooltipVariant and tooltipArguments keep their old values; only text, message and the
        // visibility flag are reset.
        _uiState.update { it.copy(tooltipText = null, tooltipMessage = null, showTooltip = false) }
    }

    /**
     * Hides the tooltip once the accounts delay warning has been visible for long enough
     */
    private fun hideTooltipValidatingAccountsDelayWarning(onCompleted: () -> Unit = {}) {
        // Copied to a local so the null check smart-casts the mutable property.
        val accountsDelayShowedAt = this.accountsDelayShowedAt
        if (accountsDelayShowedAt != null) {
            // The moment the warning may go. For example, shown at 10000 ms with 3000 ms
            // visibility gives 13000; at now 11500 the hide is posted 1500 ms later.
            val elapsedTime = accountsDelayShowedAt.time + this.warningVisibilityInMilliseconds
            val now = Date().time
            if (elapsedTime > now) {
                val remainingTimeToHide = elapsedTime - now
                // A separate handler, so clearing silentWaitHandler does not cancel this delayed
                // hide. onCompleted runs in viewModelScope only after the tooltip is hidden.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Clearing the stamp makes later calls hide immediately.
                    this.accountsDelayShowedAt = null
                    hideTooltip()
                    viewModelScope.launch {
                        onCompleted()
                    }
                }, remainingTimeToHide)
            } else {
                // Window already passed: hide and continue on the spot. The stamp is left set
                // here.
                hideTooltip()
                onCompleted()
            }
        } else {
            hideTooltip()
            onCompleted()
        }
    }

    /**
     * Checks that the amount parses to at least the minimum transfer amount
     */
    fun isValidAmount(): Boolean {
        val parsedAmount = runCatching { amount.value.toDouble() }.getOrElse {
            // Fall back to an integer parse, an unparseable amount counts as -1
            runCatching { amount.value.toInt().toDouble() }.getOrDefault(-1.0)
        }
        // Inclusive bound: exactly 1.0 is valid.
        return parsedAmount >= MIN_TRANSFER_AMOUNT
    }

    /**
     * Select first account
     */
    private fun selectFirstAccount(accounts: List<SelectorAccount>): SelectorAccount? {
        // An empty list yields null, which updateAccountList stores as no selection.
        if (accounts.isEmpty()) return null

        // 1. Look first for a specific account on the list
        accounts.firstOrNull { it.id == fromAccountId }?.let {
            // Priority: the origin account id, then the first favorite, then the list head.
            return it
        }

        // 2. Look for a favorite account
        accounts.firstOrNull { it.isFavorite }?.let {
            return it
        }

        // 3. If those first two steps haven't worked, give the first we have
        return accounts.first()
    }

    /** After the silent wait, shows the long delay warning and, unless there is a balance
     * and a valid amount, the account selector loader.
     */
    fun watchGetAccountsDelay() {
        // Evaluated now, not when the post runs, so changes during the wait do not affect whether
        // the loader is shown.
        val shouldShowAnimation = this.selectedAccount.value?.balance != null && isValidAmount()

        // Cancelled if data arrives first, by getFavoriteAccount, getTransferReasons,
        // onAccountsError or updateAccountList.
        silentWaitHandler.postDelayed({
            accountsDelayShowedAt = Date()
            _uiState.update {
                it.copy(
                    showAccountSelectorLoader = !shouldShowAnimation,
                    tooltipText = null,
                    tooltipMessage = R.string.long_delay_on_get_accounts,
                    tooltipVariant = TooltipVariants.WarningLight,
                    showTooltip = true
                )
            }
        }, silentWaitInMilliseconds)
    }

    /** early alerts
     **/
    fun checkEarlyAlerts() {
        // Does nothing while no account is selected.
        val selectedAccount = this.selectedAccount.value
        if (selectedAccount != null) {
            val tooltipText = selectedAccount.tooltip?.text
            // An unparseable amount counts as 0.0 for the balance and limit comparisons;
            // isValidAmount rejects it separately.
            val amountValue = amount.value.toDoubleOrNull() ?: 0.0
            val transferLimitMax = selectedAccount.limits?.transferLimitMax
            // Case order sets priority and only the first match applies. For example, with balance
            // 500 and limit 300, an amount of 400 shows limit exceeded, while 600 shows
            // insufficient balance even though it also exceeds the limit.
            when {
                // Early alert
                !tooltipText.isNullOrBlank() -> {
                    // Applied only after any delay warning has had its window; the text is reread
                    // then, so an account change in between is reflected.
                    hideTooltipValidatingAccountsDelayWarning {
                        _uiState.update {
                            it.copy(
                                tooltipText = this.selectedAccount.value?.tooltip?.text,
                                tooltipVariant = TooltipVariants.ErrorLight,
                                showTooltip = true
                            )
                        }
                    }
                }
                // Invalid amount
                !isValidAmount() -> {
                    _uiState.update {
                        // An invalid amount shows the selector loader and hides the tooltip
                        // instead of replacing it.
                        it.copy(showAccountSelectorLoader = true)
                    }
                    hideTooltipValidatingAccountsDelayWarning()
                }
                // Insufficient balance
                amountValue > (selectedAccount.balance?.number ?: 0.0) -> {
                    // A missing balance counts as 0.0, so any positive amount lands here. Unlike
                    // the first case, this overwrites a delay warning immediately.
                    _uiState.update {
                        it.copy(
                            showAccountSelectorLoader = true,
                            tooltipText = null,
                            tooltipMessage = R.string.insufficient_balance_tooltip,
                            tooltipVariant = TooltipVariants.ErrorLight,
                            showTooltip = true
                        )
                    }
                }
                // Transfer limit exceeded
                transferLimitMax != null && amountValue > transferLimitMax -> {
                    // AccountUtils derives the tooltip arguments from amount and limit; they fill
                    // the limit-exceeded message.
                    val availableBalanceLimit = AccountUtils.getAvailableBalanceLimit(amountValue, transferLimitMax)
                    _uiState.update {
                        it.copy(
                            showAccountSelectorLoader = true,
                            tooltipText = null,
                            tooltipMessage = R.string.transfer_limit_exceeded,
                            tooltipArguments = availableBalanceLimit,
                            tooltipVariant = TooltipVariants.ErrorLight,
                            showTooltip = true
                        )
                    }
                }
                else -> {
                    // No problems found: hide the loader and, after any warning window, the
                    // tooltip.
                    _uiState.update { it.copy(showAccountSelectorLoader = false) }
                    hideTooltipValidatingAccountsDelayWarning()
                }
            }
        }
    }

    /**
     * Removes the destinatary's own account from the list on transfers between accounts
     *
     * @param accountsList is the list of accounts to filter
     */
    internal fun filterToOwnAccountFromList(accountsList: List<SelectorAccount>): List<SelectorAccount> =
        if (transferType == TransferType.BETWEEN_ACCOUNTS) {
            // Any exception while reading the destinatary falls back to the unfiltered list.
            try {
                // Null until destinataryState has a collector, which leads to the unfiltered
                // branch.
                val account = destinataryState.value?.account
                if (account != null && account is DestinataryAccount.DestinataryBetweenAccount) {
                    val cbuToRemove = account.account.id
                    val filteredAccounts = accountsList.filter { it.id != cbuToRemove }
                    // If the removed account is the current selection, the next choice from the
                    // filtered list is applied in a coroutine, so the switch lands after this
                    // function returns.
                    if (this.selectedAccount.value?.id == cbuToRemove) {
                        selectFirstAccount(filteredAccounts)?.let {
                            viewModelScope.launch {
                                setSelectAccount(it)
                            }
                        }
                    }
                    filteredAccounts
                } else {
                    logger.info(
                        "AmountViewModel",
                        "Destinatary account is null or is not DestinataryBetweenAccount, " +
                            "returning original account list"
                    )
                    accountsList
                }
            } catch (e: Exception) {
                logger.error(StringDecoder.decode("GZeP"), "${StringDecoder.decode("GZeq")}${e.message}")
                accountsList
            }
        } else {
            accountsList
        }

    /** Continues the transfer flow according to the destinatary type.
     */
    fun handleContinue() {
        // Cleared before any branch, even when there is no destinatary and nothing else happens.
        _uiState.update { it.copy(showLoader = false) }
        destinataryState.value?.let {
            when (it.type) {
                // Frequent or onboarded contacts go through the favorite-account lookup before
                // confirming; a null or empty userId emits nothing.
                DestinataryType.FREQUENT,
                DestinataryType.ONBOARDED_WITH_ACCOUNTS -> {
                    it.userId?.let { contactId ->
                        if (contactId.isNotEmpty()) {
                            getFavoriteAccount(contactId = contactId)
                        }
                    }
                }
                else -> {
                    // All other destinatary types go straight to confirmation.
                    emitEvent(AmountEvent.NavigateToConfirmScreenEvent(_transferState.value))
                }
            }
        }
    }

    /**
     * Not called from init. Each call starts three more collectors and another reasons request, so
     * the screen should call it once.
     */
    fun initialize() {
        viewModelScope.launch {
            getTransferReasons()
        }

        // snapshotFlow emits the current value first and then each change, so TransferState is
        // filled at once and alerts are rechecked on every edit.
        snapshotFlow { amount.value }.onEach {
            _transferState.update { state -> state.copy(amount = it) }
            checkEarlyAlerts()
        }.launchIn(viewModelScope)

        // Description and gif are mirrored the same way, without alert checks.
        snapshotFlow { message.value }.onEach {
            _transferState.update { state -> state.copy(description = it) }
        }.launchIn(viewModelScope)

        snapshotFlow { gif.value }.onEach {
            _transferState.update { state -> state.copy(gif = it) }
        }.launchIn(viewModelScope)
    }

    /**
     * Shows the selector loader, logs, routes to the error screen with the current transfer state,
     * then cancels the pending warning.
     */
    override fun onAccountsError(error: ServiceError) {
        _uiState.update { it.copy(showAccountSelectorLoader = true) }
        logger.error(StringDecoder.decode("GZe2"), "${error.error}")
        emitEvent(event = AmountEvent.NavigateToErrorScreenEvent(error, _transferState.value))
        silentWaitHandler.removeCallbacksAndMessages(null)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the manager stops calling back into a cleared instance.
        accountListManager.removeObserver(this)
    }

    /**
     * Switch on account changes to reflect on transfer state
     *
     * @param selectorAccount The account selected
     */
    fun setSelectAccount(selectorAccount: SelectorAccount) {
        // Set first so checkEarlyAlerts below reads the new account.
        selectedAccount.value = selectorAccount
        _transferState.update {
            // TransferState gets a separately built SelectorAccount copied field by field, not the
            // instance held in the Compose state.
            val extraAccount = SelectorAccount(
                id = selectorAccount.id,
                cbuHash = selectorAccount.cbuHash,
                lastDigits = selectorAccount.lastDigits,
                type = selectorAccount.type,
                currency = selectorAccount.currency,
                bank = selectorAccount.bank,
                balance = selectorAccount.balance,
                limits = selectorAccount.limits,
                isFavorite = selectorAccount.isFavorite,
                isAbleToSend = selectorAccount.isAbleToSend,
                additionalText = selectorAccount.additionalText,
                tooltip = selectorAccount.tooltip
            )
            it.copy(account = extraAccount)
        }
        checkEarlyAlerts()
    }

    /**
     * Switch on transfer reason changes to reflect on transfer state
     *
     * @param transferReason The reason selected
     */
    fun setSelectedTransferReason(transferReason: TransferReason) {
        transferReasonSelected.value = transferReason
        _transferState.update { transferState ->
            transferState.copy(transferReason = transferReason)
        }
    }

    /**
     * Updates the list of accounts and keeps the selected account in sync with it.
     *
     * @param accountsList is the list of accounts to update
     */
    override fun updateAccountList(accountsList: List<SelectorAccount>) {
        // Stores the unfiltered list; the filtered one goes to uiState.
        accounts = accountsList

        // Receiving a list ends both loading indicators.
        _uiState.update { it.copy(accounts = filterToOwnAccountFromList(accounts), isLoading = false, showLoader = false) }

        val selectedAccount = this.selectedAccount.value

        // A selected account without a balance is replaced by the same id from the new list, and
        // one with a balance is kept as it is. Otherwise selectFirstAccount picks from the
        // unfiltered list. For example, selected A without balance and a new list holding A with
        // 200 selects the new A.
        val newSelectedAccount = when {
            selectedAccount != null && selectedAccount.balance == null ->
                accounts.find { it.id == selectedAccount.id }
            selectedAccount != null -> selectedAccount
            else -> null
        } ?: selectFirstAccount(accounts)

        // May become null when the list is empty, which skips the transfer-state update below.
        this.selectedAccount.value = newSelectedAccount
        newSelectedAccount?.let {
            _transferState.update { transferState ->
                val extraAccount = SelectorAccount(
                    id = it.id,
                    cbuHash = it.cbuHash,
                    lastDigits = it.lastDigits,
                    type = it.type,
                    currency = it.currency,
                    bank = it.bank,
                    balance = it.balance,
                    limits = it.limits,
                    isFavorite = it.isFavorite,
                    isAbleToSend = it.isAbleToSend,
                    additionalText = it.additionalText,
                    tooltip = it.tooltip
                )
                transferState.copy(
                    account = extraAccount
                )
            }
            checkEarlyAlerts()
        }
        // Cancels the delay warning once accounts have arrived.
        silentWaitHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Keeps the observer property and uiState in step.
     */
    override fun updateIsLoadingGetAccounts(state: Boolean) {
        isLoadingGetAccounts = state
        _uiState.update { it.copy(isLoading = state) }
    }

    override fun updateIsSilentlyGettingAccounts(state: Boolean) {
        isSilentlyGettingAccounts = state
        _uiState.update { it.copy(isSilentlyGettingAccounts = state) }
    }

    /**
     * Update tooltip message and variant
     */
    fun updateTooltip(message: String, variant: TooltipVariants) {
        // Stores the text with showTooltip false, so nothing appears yet; tooltipMessage is left
        // as it was.
        _uiState.update {
            it.copy(
                tooltipText = message,
                tooltipVariant = variant,
                showTooltip = false
            )
        }
    }

    /**
     * Sets the use of all balance
     */
    fun useAllBalance() {
        val balance = selectedAccount.value?.balance
        // A missing, zero or negative balance leaves the amount untouched. Otherwise the formatted
        // balance becomes the amount, which the snapshotFlow started in initialize copies and
        // rechecks.
        if (balance != null && balance.number > 0.0) {
            amount.value = balance.number.format()
        }
    }

    companion object {
        private const val MIN_DELAY_BEFORE_SHOWING_TOOLTIP = 500L

        /**
         * Inclusive lower bound used by isValidAmount.
         */
        private const val MIN_TRANSFER_AMOUNT = 1.0

        /**
         * Decoded once when the companion initializes; used for favorite-account error logs.
         */
        private val LOGGER_TAG = StringDecoder.decode("GZer")
    }

}
