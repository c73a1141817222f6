/*
 * Builds the amount-entry step of a transfer: the user picks a source account, types an amount,
 * and may add a transfer reason, a message and a GIF. AmountScreen reads state from
 * AmountViewModel, creates four bottom sheets, and passes their openers and the state into
 * AmountScreenContent. The smaller composables below draw the individual pieces. Two long-lived
 * collectors run alongside the UI. One mirrors the accounts sheet's open flag into the dropdown
 * state. The other turns AmountEvent emissions into analytics, navigation and tooltips.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import kotlinx.coroutines.flow.SharedFlow
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.findActivity
import ar.com.velnorex.modo.sdks.design_system.components.accountdropdown.AccountDropdown
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.dropdownchip.DropdownChip
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyGif
import ar.com.velnorex.modo.sdks.design_system.components.inputmessage.MessageInput
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.tagstatus.TagStatusVariants
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.Tooltip
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.design_system.components.userinfoblock.UserInfoBlock
import ar.com.velnorex.modo.sdks.design_system.components.userpill.UserPill
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.extensions.format
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.Balance
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountUtils
import androidx.navigation.NavController
import app.strings.StringDecoder

@Composable
internal fun AmountScreen(
    provider: ThemeProvider = get(),
    viewModel: AmountViewModel = koinViewModel(),
    controller: NavController,
    onBack: () -> Unit = {},
    onNavigate: (Screen) -> Unit,
) {
    // The analytics instance is taken from Koin here and passed down, so the child composables and
    // the event handler all record into the same object.
    val analytics: AmountAnalytics = get()
    val uiState by viewModel.uiState.collectAsState()
    val destinataryState by viewModel.destinataryState.collectAsState()
    val transferState by viewModel.transferState.collectAsState()
    val setMessage = viewModel::setMessage
    // This flag is shared by AccountSelector, which sets it to true on click, and
    // handleAccountsSelectorState, which resets it from the sheet's flow; remember keeps it across
    // recompositions.
    val isDropdownOpen = remember { mutableStateOf(false) }

    val activity = LocalView.current.context.findActivity()
    val window = activity?.window
    // Each sheet helper returns a triple: an opener, an unused middle element, and an open-state
    // holder whose value is read below and, for the accounts sheet, also collected as a flow.
    val (onOpenTransferReason, _, transferReasonSheetState) =
        transferReasonBottomSheet(
            accountOrigin = uiState,
            selected = viewModel.transferState.value.transferReason,
            onContinue = { transferReason -> viewModel.onTransferReasonSelected(transferReason, analytics) },
        )
    // The GIF picker is created before the message sheet because its opener is handed to
    // messageBottomSheet, so a GIF can be chosen from inside the message sheet.
    val (onOpenGifPicker, _, gifPickerState) =
        giphyBottomSheet(
            onContinue = { gifUrl -> viewModel.setGif(gifUrl) },
        )
    val (onOpenMessage, _, messageSheetState) =
        messageBottomSheet(
            gif = viewModel.gif,
            message = viewModel.message,
            setMessage = setMessage,
            onOpenGif = onOpenGifPicker,
        )
    // The current selectedAccount value is passed so the sheet can mark which account is already
    // chosen; a pick is sent back through viewModel.selectAccount.
    val (openAccountsSelector, _, accountsSelectorModalState) =
        accountsBottomSheet(
            accountsFlux = uiState,
            selectedAccount = viewModel.selectedAccount.value,
            onAccountSelected = { account -> viewModel.selectAccount(account) },
        )

    // The flag is true while any of the four sheets is showing, which is when the scrim covers the
    // status bar area.
    val anySheetOpen =
        gifPickerState.value ||
            messageSheetState.value ||
            accountsSelectorModalState.value ||
            transferReasonSheetState.value
    // The status bar matches the scrim while a sheet is open, so the bar does not stand out
    // against the dimmed content; otherwise it uses the screen background.
    val statusBarColor =
        if (anySheetOpen) {
            BottomSheetDefaults.scrimColor
        } else {
            provider.colors.backgroundLight
        }

    BackHandler(enabled = false) { onBack() }
    // Keyed on Unit, so the collector starts once and runs until the composable leaves composition
    // instead of restarting on every recomposition.
    LaunchedEffect(Unit) {
        handleEvents(analytics, viewModel.eventFlow, onNavigate) { message, variant ->
            viewModel.showTooltip(message, variant)
        }
    }
    LaunchedEffect(Unit) { handleAccountsSelectorState(accountsSelectorModalState, isDropdownOpen) }
    // SideEffect runs after every successful recomposition, so the status bar icons follow each
    // change of statusBarColor. When no Activity is found, window is null and nothing is applied.
    SideEffect {
        if (window != null) {
            WindowCompat.getInsetsController(
                window,
                window.decorView,
            ).apply {
                // A color with luminance above 0.5 counts as bright, which requests
                // light-appearance status bars (dark icons); darker colors such as the scrim keep
                // light icons.
                isAppearanceLightStatusBars =
                    statusBarColor.compositeOver(statusBarColor).let { overlaidColor ->
                        overlaidColor.luminance() > 0.5f
                    }
            }
        }
    }

    // The bottom padding adds the system bottom inset, converted to dp, so the content stays clear
    // of the navigation bar.
    ResponsiveContainer(
        verticalPadding = provider.spacing.xxxSmall,
        bottomPadding = provider.spacing.large + getBottomInset().dp,
        background = provider.colors.backgroundLight,
    ) {
        AmountScreenContent(
            uiState = uiState,
            onBack = onBack,
            viewModel = viewModel,
            isDropdownOpen = isDropdownOpen,
            onAccountSelectorClick = openAccountsSelector,
            provider = provider,
            destinataryState = destinataryState,
            transferState = transferState,
            openTransferReasonSelector = onOpenTransferReason,
            analytics = analytics,
            onMessageClick = onOpenMessage,
            onGifClick = onOpenGifPicker,
        )
    }
}

/**
 * Shows the chosen source account as a dropdown. Clicking it marks the dropdown open and asks the
 * caller to open the accounts sheet.
 */
@Composable
internal fun AccountSelector(
    state: AmountViewState,
    selectedAccount: SelectorAccount?,
    isDropdownOpen: MutableState<Boolean>,
    onAccountSelectorClick: (Boolean) -> Unit,
) {
    val accountInfo = AccountUtils.formatAccountInfo(selectedAccount)

    AccountDropdown(
        accountInfo.accountTitle,
        accountInfo.bankIcon,
        accountInfo.balance,
        state.isLoadingAccounts || AccountUtils.isBalanceLoading(accountInfo),
        state.isLoadingAccounts,
        isDropdownOpen,
        accountInfo.errorLevel?.takeIf { errorLevel -> errorLevel.isNotBlank() }?.let { errorLevel ->
            TagStatusVariants.valueOf(errorLevel)
        },
        accountInfo.errorMessage ?: StringDecoder.decode("GZex"),
    ) {
        // The flag is set here before the sheet opens; it goes back to false only through the
        // sheet flow collected in handleAccountsSelectorState.
        isDropdownOpen.value = true
        onAccountSelectorClick(true)
    }
}

/**
 * Draws nothing while the URL is empty; once a GIF is set it is centered in a full-width row with
 * the given top padding.
 */
@Composable
internal fun Gif(
    width: Dp? = null,
    height: Dp? = null,
    topPadding: Dp = 0.dp,
    giphyUrl: MutableState<String>,
    onGifClick: (() -> Unit)? = null,
) {
    giphyUrl.value.takeIf { url -> url.isNotEmpty() }?.let { url ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = topPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) { GiphyGif(url, width, height, onGifClick) }
    }
}

/**
 * Shows the typed amount in extra-large text and, below it, a link that fills in the whole
 * available balance.
 */
@Composable
internal fun SetAmount(
    provider: ThemeProvider,
    analytics: AmountAnalytics,
    fieldAmount: String?,
    sourceBalance: Balance?,
    onMaxClick: () -> Unit,
) {
    Amount(
        amount = fieldAmount,
        size = AmountSize.XLARGE,
        color =
            if (fieldAmount.isNullOrEmpty() || fieldAmount == StringDecoder.decode(
                    "GZeL",
                )
            ) {
                provider.colors.gray40
            } else {
                provider.colors.textLight
            },
    )
    Spacer(Modifier.height(provider.spacing.xxxSmall))
    // The link is hidden only when the field already holds exactly the formatted source balance.
    // If sourceBalance is null the branch value is null, so the link is hidden only when
    // fieldAmount is also null.
    when (fieldAmount) {
        sourceBalance?.number?.format() -> {}
        else ->
            Text(
                text = stringResource(R.string.label_use_all_available_balance),
                modifier = Modifier.clickable {
                    // The click is recorded before onMaxClick runs, so the analytics entry exists
                    // even if the callback then changes the screen.
                    with(analytics) { click(UTILIZAR_TODO_SALDO) }
                    onMaxClick()
                },
                color = provider.colors.`default`,
                style = provider.typography.overLineLMedium,
            )
    }
}

/**
 * Message field whose focus opens the message sheet instead of editing in place; the trailing
 * GIPHY button opens the GIF picker.
 */
@Composable
internal fun SetMessage(
    analytics: AmountAnalytics,
    message: MutableState<String>,
    openMessage: (Boolean) -> Unit,
    openGifPicker: (Boolean) -> Unit,
) {
    MessageInput(
        title = stringResource(R.string.label_message),
        label = stringResource(R.string.label_transfer_reason),
        45,
        textState = message,
        onFocus = { openMessage(true) },
        trailingContent =
            {
                IconButton(
                    onClick = {
                        with(analytics) { click(ELEGIR_GIF) }
                        openGifPicker(true)
                    },
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_giphy),
                        contentDescription = stringResource(R.string.label_message),
                    )
                }
            },
    )
}

/**
 * Shows a chip for choosing the transfer reason, or nothing.
 */
@Composable
internal fun ShowChipTransferReason(
    state: AmountViewState,
    transferState: TransferState,
    transferReason: TransferReason? = null,
    openTransferReasonSelector: (Boolean) -> Unit,
) {
    val label = stringResource(R.string.dropdown_chip_label_amount_screen)
    // With no explicit reason the chip shows the first available reason. For example, a null
    // transferReason with reasons [A, B] shows A's label; a null reason and an empty list give
    // null, which hides the chip.
    val chipValue = transferReason?.label ?: state.transferReasons.firstOrNull()?.label

    // Phone-number transfers never show the chip.
    if (transferState.transferType != TransferType.PHONE_NUMBER && chipValue != null) {
        DropdownChip(
            label = label,
            hint = chipValue,
            onClick = { openTransferReasonSelector(true) },
        )
    }
}

/**
 * Shows the recipient card above the amount and, when enabled, the early-alerts tooltip.
 */
@Composable
internal fun ShowUserInformation(
    provider: ThemeProvider,
    destinatary: Destinatary?,
    state: AmountViewState,
    transferType: TransferType?,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier.padding(top = provider.spacing.xxSmall),
            contentAlignment = Alignment.Center,
        ) {
            // Transfers between accounts map to null, the same as an unknown type, so no recipient
            // block is drawn for them.
            val validTransferType =
                if (transferType != TransferType.BETWEEN_ACCOUNTS) {
                    transferType
                } else {
                    null
                }
            Box(
                modifier = Modifier.padding(top = provider.spacing.medium),
                contentAlignment = Alignment.TopStart,
            ) {
                destinatary?.takeIf { validTransferType != null }?.let {
                    // A recipient with a bank gets the full info block with bank name and image;
                    // one without a bank falls through the elvis to the smaller pill.
                    // UserInfoBlock returns Unit, so the pill never appears when a bank exists.
                    it.bank?.let { bank ->
                        UserInfoBlock(
                            name = destinatary.destinataryIdentification,
                            avatarUrl = destinatary.profileImage,
                            avatarInitials = destinatary.initials,
                            subtitle = bank.name,
                            status = bank.imageUrl,
                        )
                    } ?: UserPill(
                        title = destinatary.destinataryIdentification,
                        initials = destinatary.initials,
                        imageUrl = destinatary.profileImage,
                    )
                }
            }

            if (state.isEarlyAlertsTooltipVisible) {
                // A resource id takes priority and is formatted with availableBalanceLimit as its
                // argument; only without an id is the raw tooltipMessage used.
                val message =
                    state.tooltipMessageResId
                        ?.let { resId ->
                            LocalContext.current.getString(resId, state.availableBalanceLimit)
                        }
                        ?: state.tooltipMessage

                // A null or blank message suppresses the tooltip even when the visibility flag is
                // set.
                if (!message.isNullOrBlank()) {
                    Tooltip(
                        text = message,
                        variant = state.tooltipVariant,
                    )
                }
            }
        }
    }
}

/**
 * Fills the analytics fields from the confirmed transfer state, using the same decoded default for
 * each missing field. All setters run before sendEvent.
 */
private fun trackConfirmEvent(
    analytics: AmountAnalytics,
    targetState: TransferState,
) {
    with(analytics) {
        setAccountType(
            targetState.fromAccount?.type?.name ?: StringDecoder.decode("GZetf"),
        )
        setBankName(targetState.fromAccount?.bank?.name ?: StringDecoder.decode("GZetf"))
        setAmount(targetState.amount)
        setNote(targetState.message ?: StringDecoder.decode("GZetf"))
        setGif(targetState.gifUrl ?: StringDecoder.decode("GZetf"))

        sendEvent(Event.TRANSFER_INPUT_COMPLETED)
    }
}

/**
 * Suspends for as long as the calling effect lives, copying each open/closed emission into
 * isDropdownOpen. Closing the sheet therefore resets the dropdown to closed.
 */
private suspend fun handleAccountsSelectorState(
    accountsBottomSheetFlow: SharedFlow<Boolean>,
    isDropdownOpen: MutableState<Boolean>,
) {
    accountsBottomSheetFlow.collect { isOpen -> isDropdownOpen.value = isOpen }
}

/**
 * Suspends while collecting. Only Continue and ShowEarlyAlertsTooltip act here; every other event
 * type is handled by an empty branch.
 */
private suspend fun handleEvents(
    analytics: AmountAnalytics,
    eventFlow: SharedFlow<AmountEvent>,
    onContinue: (Screen) -> Unit,
    onShowTooltip: (String, TooltipVariants) -> Unit,
) {
    eventFlow.collect { event ->
        when (event) {
            is AmountEvent.ShowTransferReasons -> {}
            is AmountEvent.ShowTransferReasonsBottomSheet -> {}
            is AmountEvent.ShowAccounts -> {}
            is AmountEvent.Continue ->
                event.transferState?.let {
                    trackConfirmEvent(analytics, it)
                    onContinue(Screen.Confirm)
                }
            is AmountEvent.ShowGifPicker -> {}
            is AmountEvent.ShowMessage -> {}
            is AmountEvent.ShowEarlyAlertsTooltip -> onShowTooltip(event.message, event.variant)
        }
    }
}
