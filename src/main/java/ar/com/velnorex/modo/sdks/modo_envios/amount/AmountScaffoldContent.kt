/*
 * Builds the transfer amount screen: a column padded below the status bar, with a top bar holding
 * the account selector and a scrollable body below it. The body shows, in order, the recipient
 * details, the amount with its gif, the transfer reason chips, the message field, the continue
 * button and the numeric keypad. Values come from the passed `State` objects and from view model
 * fields; reading `.value` during composition makes the screen recompose when they change. User
 * actions go back through the lambda parameters or through direct view model calls such as
 * `useAllBalanceAndCheckAlerts`, `clearGif` and `onContinue`.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.keyboard.Keyboard
import ar.com.velnorex.modo.sdks.design_system.components.keyboard.KeyboardLayout
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.Gif
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.SetAmount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.SetMessage
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.ShowChipTransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.ShowUserInformation
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

@Composable
fun AmountScaffoldContent(
    onNavigateBack: () -> Unit,
    viewModel: AmountViewModel,
    messageState: MutableState<String>,
    onAmountChange: (String) -> Unit,
    viewState: State<AmountViewState>,
    themeProvider: ThemeProvider,
    destinataryState: State<Destinatary?>,
    transferState: State<TransferState>,
    onReasonSelected: (TransferReason) -> Unit,
    analytics: AmountAnalytics,
    onMessageChange: (String) -> Unit,
    onMessageAction: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar's content slot hosts the account selector, which gets the view model, the
        // message state, the amount callback and the view state.
        TopAppBar(
            onNavigationClick = onNavigateBack,
            content = {
                AccountSelectorComposable(
                    viewModel = viewModel,
                    messageState = messageState,
                    onAmountChange = onAmountChange,
                    viewState = viewState
                )
            }
        )
        // `weight(1f)` gives this box all the height left below the top bar, and
        // `BoxWithConstraints` exposes that height as `maxHeight` for the inner column.
        BoxWithConstraints(
            modifier = Modifier.weight(1f)
        ) {
            // Created inside the box so the scroll position is remembered across recompositions of
            // this subtree.
            val scrollState = rememberScrollState()
            // Fixing the height to `maxHeight` before `verticalScroll` makes the content at least
            // as tall as the visible area. `SpaceBetween` can then spread the groups from top to
            // bottom, and the column scrolls only when its content is taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Recipient details come from the nullable destinatary state, so this composable
                // receives null before a recipient is known.
                ShowUserInformation(
                    themeProvider = themeProvider,
                    destinatary = destinataryState.value,
                    state = viewState.value,
                    transferType = transferState.value.transferType
                )
                // `heightIn(min = ...)` keeps at least a medium gap between groups even when the
                // content overflows and `SpaceBetween` has no spare space to share.
                Spacer(modifier = Modifier.heightIn(min = themeProvider.spacing.medium))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // `balance` is null while no account is selected. The balance button hands
                    // control to the view model, which fills in the whole balance and re-runs its
                    // alert checks.
                    SetAmount(
                        themeProvider = themeProvider,
                        viewModel = analytics,
                        amount = viewModel.amount.value,
                        balance = viewModel.selectedAccount.value?.balance,
                        onBalanceButtonClicked = { viewModel.useAllBalanceAndCheckAlerts() }
                    )
                    // The `reset` callback lets the `Gif` composable clear the view model's
                    // current gif.
                    Gif(
                        padding = themeProvider.spacing.xxxSmall,
                        gif = viewModel.gif,
                        reset = { viewModel.clearGif() }
                    )
                }
                Spacer(modifier = Modifier.heightIn(min = themeProvider.spacing.medium))
                // The chips show the view model's current transfer state and selected reason, and
                // each tap is forwarded to the caller's `onReasonSelected`.
                ShowChipTransferReason(
                    state = viewState.value,
                    transferState = viewModel.transferState.value,
                    transferReasonSelected = viewModel.transferReasonSelected.value,
                    onReasonSelected = { onReasonSelected(it) }
                )
                Spacer(modifier = Modifier.heightIn(min = themeProvider.spacing.medium))
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Text edits go to `onMessageChange`, and focus changes are reported as a
                    // boolean through `onMessageAction`.
                    SetMessage(
                        viewModel = analytics,
                        message = viewModel.message,
                        onMessageChange = { onMessageChange(it) },
                        onFocused = { onMessageAction(it) }
                    )
                    Spacer(modifier = Modifier.height(height = themeProvider.spacing.medium))
                    // The button label comes from a string resource, the click is delegated to
                    // `viewModel.onContinue()`, and the loading spinner follows
                    // `isLoadingMainAction`.
                    MainButton(
                        text = stringResource(R.string.cta_continue),
                        onClick = { viewModel.onContinue() },
                        type = ButtonType.PRIMARY,
                        isLoading = viewState.value.isLoadingMainAction,
                        isEnabled = viewState.value.isButtonDisabled || viewState.value.resetValidations
                    )
                    Spacer(modifier = Modifier.height(height = themeProvider.spacing.medium))
                    // The keypad receives `viewModel.amount`, the same state that `SetAmount`
                    // above displays, with the amount layout.
                    Keyboard(
                        valueState = viewModel.amount,
                        layout = KeyboardLayout.AMOUNT,
                        enabled = viewState.value.isLoadingMainAction
                    )
                }
            }
        }
    }
}
