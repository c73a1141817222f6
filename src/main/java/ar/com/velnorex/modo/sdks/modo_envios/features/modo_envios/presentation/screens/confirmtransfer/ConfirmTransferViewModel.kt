/*
 * Drives the transfer-confirmation screen: it keeps a ConfirmTransferState in a StateFlow for the
 * UI and has a SharedFlow for one-off events. setUiState builds that state from a TransferState.
 * onSwipeFinish then picks one of four transfer use cases by destinatary type. A private builder
 * turns the current state into that use case's request body. Invoice download and sharing are
 * handed to their own use cases, each call in its own viewModelScope coroutine, so every call ends
 * when the ViewModel is cleared.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.AccountType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.AliasCBUTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.BetweenAccountTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.UserTransferBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.success.GetInvoiceUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.DownloadFileUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeAliasCBUTransferUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeBetweenAccountTransferUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeUserTransferOnHoldUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeUserTransferUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.BetweenAccountsDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmTransferViewModel(
    private val makeUserTransferUseCase: MakeUserTransferUseCase,
    private val makeUserTransferOnHoldUseCase: MakeUserTransferOnHoldUseCase,
    private val makeAliasCBUTransferUseCase: MakeAliasCBUTransferUseCase,
    private val makeBetweenAccountTransferUseCase: MakeBetweenAccountTransferUseCase,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val getInvoiceUseCase: GetInvoiceUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val logger: Logger,
) : ViewModel() {
    /**
     * Outside this class, only the init block reads it, and only if it is non-null when the
     * launched coroutine runs; setUiState is the direct way to load a TransferState.
     */
    var transferState: TransferState? = null

    /**
     * Starts from a default ConfirmTransferState until setUiState replaces it.
     */
    private val _uiState = MutableStateFlow(
        ConfirmTransferState()
    )

    val uiState: StateFlow<ConfirmTransferState> = _uiState.asStateFlow()

    /**
     * Uses the default configuration, with no replay and no buffer, so emit suspends until every
     * current collector has the event, and an event sent while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<ConfirmTransferEvent>()
    val eventFlow: SharedFlow<ConfirmTransferEvent> = _eventFlow.asSharedFlow()


    init {
        viewModelScope.launch {
            transferState?.let { setUiState(it) }
        }
    }

    /**
     * emit suspends, so it runs in its own viewModelScope coroutine; a pending emit is cancelled
     * with the ViewModel.
     */
    private fun emitEvent(event: ConfirmTransferEvent) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("Gmfa")
    }

    /**
     * update retries its lambda until its compare-and-set succeeds, and copy keeps every field
     * other than message and variant.
     */
    fun updateTooltip(message: String, variant: TooltipVariants) {
        _uiState.update { currentState ->
            currentState.copy(
                message = message,
                variant = variant
            )
        }
    }
    /**
     * Works on the state the caller passes in, which need not be uiState.value.
     */
    fun getInvoice(context: Context, state: ConfirmTransferState, analytics: TransferSuccessAnalytics) {
        viewModelScope.launch {
            getInvoiceUseCase(context, state, analytics)
        }
    }

    /**
     * A null destinatary, or any type not listed here, goes to the on-hold path. For example, a
     * null destinatary gives a null type, which reaches makeOnHoldTransfer, whose builder then
     * needs a PhoneDestinatary phone number.
     */
    fun onSwipeFinish() {
        val state = uiState.value
        val type = state.destinatary?.type

        when (type) {
            DestinataryType.ONBOARDED_WITH_ACCOUNTS,
            DestinataryType.FREQUENT -> makeUserTransfer()
            DestinataryType.ALIAS_CBU -> makeAliasCBUTransfer()
            DestinataryType.SELF_ACCOUNT -> makeBetweenAccountTransfer()
            else -> makeOnHoldTransfer()
        }

    }
    /**
     * The body is built inside the coroutine, from _uiState.value as it is when the coroutine
     * runs, not when the swipe happened; the same holds for the three methods below.
     */
    private fun makeAliasCBUTransfer() {
        viewModelScope.launch {
            makeAliasCBUTransferUseCase(getAliasCBUTransfer(_uiState.value))
        }
    }

    private fun makeBetweenAccountTransfer() {
        viewModelScope.launch {
            makeBetweenAccountTransferUseCase(getBetweenAccountTransfer(_uiState.value))
        }
    }

    private fun makeOnHoldTransfer() {
        viewModelScope.launch {
            makeUserTransferOnHoldUseCase(getUserTransferOnHold(_uiState.value))
        }
    }

    private fun makeUserTransfer() {
        viewModelScope.launch {
            makeUserTransferUseCase(getUserTransfer(_uiState.value))
        }
    }

    /**
     * amount is stored as a Double. toCbuAlias is read from the destinatary already held in
     * _uiState before this update, not from transferState.destinatary. The update lambda ignores
     * the current value it is given.
     */
    fun setUiState(transferState: TransferState) {
        // Replaces the whole state; fields not set here fall back to their defaults
        _uiState.update {
            // A missing fromAccount, or any missing field of it, falls back to a decoded default
            // string or a default-constructed AccountType, Currency or Bank, so fromAccount is
            // never null after this call.
            ConfirmTransferState(
                isLoading = false,
                amount = transferState.amount.toDouble(),
                fromAccount = SuccessAccount(
                    id = transferState.fromAccount?.id ?: StringDecoder.decode("Gmfh"),
                    lastDigits = transferState.fromAccount?.lastDigits ?: StringDecoder.decode("Gmfh"),
                    type = transferState.fromAccount?.type ?: AccountType(),
                    currency = transferState.fromAccount?.currency ?: Currency(),
                    bank = transferState.fromAccount?.bank ?: Bank(),
                    toCbuAlias = (_uiState.value.destinatary?.account as? DestinataryAccount.DestinataryAliasCBUAccount)?.account?.cbu
                        ?: StringDecoder.decode("Gmfh")
                ),
                destinatary = transferState.destinatary,
                note = transferState.message,
                transferReason = transferState.transferReason,
                gifUrl = transferState.gifUrl,
                transferType = transferState.transferType
            )
        }
    }

    /**
     * Uses the destinatary's userId as toCBU. amount, userId, the source account id and the reason
     * code are required; each missing one makes requireNotNull throw IllegalArgumentException with
     * its own message. The note falls back to a default text, and gifUrl is passed through even
     * when null.
     */
    private fun getUserTransfer(state: ConfirmTransferState): UserTransferBody {
        return UserTransferBody(
            amount = requireNotNull(state.amount) { StringDecoder.decode("GmfB") },
            toCBU = requireNotNull(state.destinatary?.userId) { StringDecoder.decode("GmfA") },
            fromCBU = requireNotNull(state.fromAccount?.id) { StringDecoder.decode("GmfJ") },
            message = state.note ?: StringDecoder.decode("GmfV"),
            reason = requireNotNull(state.transferReason?.code) { StringDecoder.decode("Gmfc") },
            redeemableSlot = state.gifUrl,
        )
    }

    private fun getAliasCBUTransfer(state: ConfirmTransferState): AliasCBUTransferBody {
        // If the destinatary is not an AliasCBUDestinatary, the safe cast yields null and
        // requireNotNull throws at once, before any other field is checked.
        val dest = requireNotNull(state.destinatary as? AliasCBUDestinatary) { StringDecoder.decode("Gmf4") }

        // toCBUAlias also needs the account to be a DestinataryAliasCBUAccount that has a cbu.
        // saveContact is passed through as saveElement.
        return AliasCBUTransferBody(
            amount = requireNotNull(state.amount) { StringDecoder.decode("Gmf2") },
            fromCBU = requireNotNull(state.fromAccount?.id) { StringDecoder.decode("Gmfl") },
            message = state.note ?: StringDecoder.decode("Gmfq"),
            reason = requireNotNull(state.transferReason?.code) { StringDecoder.decode("GmfP") },
            redeemableSlot = state.gifUrl,
            toCBUAlias = requireNotNull(
                (dest.account as? DestinataryAccount.DestinataryAliasCBUAccount)?.account?.cbu
            ) { "toCbuAlias is missing" },
            saveElement = dest.saveContact,
        )
    }

    private fun getBetweenAccountTransfer(state: ConfirmTransferState): BetweenAccountTransferBody {
        // A destinatary that is not a BetweenAccountsDestinatary fails here, with an
        // IllegalArgumentException.
        val dest = requireNotNull(state.destinatary as? BetweenAccountsDestinatary) { StringDecoder.decode("Gmfx") }
        // This cast is a plain as, so an account of any other DestinataryAccount subtype throws
        // ClassCastException instead of a requireNotNull message.
        val toCBU = dest.account.let { account ->
            val betweenAccount =
                account as DestinataryAccount.DestinataryBetweenAccount
            betweenAccount.account.id
        }
        return BetweenAccountTransferBody(
            amount = requireNotNull(state.amount) { StringDecoder.decode("Gmf7") },
            toCBU = toCBU,
            fromCBU = requireNotNull(state.fromAccount?.id) { StringDecoder.decode("GmfU") },
            message = state.note ?: StringDecoder.decode("Gmf9"),
            reason = requireNotNull(state.transferReason?.code) { StringDecoder.decode("Gmfw") },
            redeemableSlot = state.gifUrl,
        )
    }

    /**
     * Whatever the destinatary type, the shared required fields are checked first, in argument
     * order. toIdentification may be null, but the phone number is required, so a non-phone
     * destinatary fails on toPhoneNumber.
     */
    private fun getUserTransferOnHold(state: ConfirmTransferState): OnHoldTransferBody {
        val destinatary = state.destinatary as? PhoneDestinatary
        return OnHoldTransferBody(
            amount = requireNotNull(state.amount) { StringDecoder.decode("GmfL") },
            fromCBU = requireNotNull(state.fromAccount?.id) { StringDecoder.decode("Gmf6") },
            message = state.note ?: StringDecoder.decode("Gmfi"),
            reason = requireNotNull(state.transferReason?.code) { StringDecoder.decode("Gmfk") },
            redeemableSlot = state.gifUrl,
            toIdentification = destinatary?.destinataryIdentification,
            toPhoneNumber = requireNotNull(
                (state.destinatary as? PhoneDestinatary)?.phoneNumber
            ) { "toPhoneNumber is missing" },
        )
    }

    /**
     * Sharing goes through downloadFileUseCase with the caller's state and analytics, like
     * getInvoice goes through its own use case.
     */
    fun shareInvoice(context: Context, state: ConfirmTransferState, analytics: TransferSuccessAnalytics) {
        viewModelScope.launch {
            downloadFileUseCase(context, state, analytics)
        }
    }
}
