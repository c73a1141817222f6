/*
 * Builds the screen for choosing an own account: a column below the status bar holding a top bar
 * and a scrolling list of account rows. The rows come from accountsState, and each row's selected
 * mark comes from the view model's selected item. Each row's tap goes through an
 * AccountSelectAction, which reads selectedAccountState only when tapped. Reading these State
 * values makes the composable recompose when they change.
 */
package ar.com.velnorex.modo.sdks.modo_envios.toownaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountUtils
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.ToOwnAccountState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.ToOwnAccountViewModel
import obfuscation.strings.StringDecoder

@Composable
internal fun ToOwnAccountListContent(
    onBack: () -> Unit,
    themeProvider: ThemeProvider,
    viewModel: ToOwnAccountViewModel,
    accountsState: State<ToOwnAccountState>,
    selectedAccountState: State<FromOwnAccountState>,
    onNavigate: (Any) -> Unit,
) {
    // The status-bar insets keep the top bar out from under the system bar, and fillMaxSize bounds
    // the height that the inner scrolling column fills.
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(onNavigationClick = onBack) { TopAppBarContent(themeProvider) }
        Spacer(Modifier.height(themeProvider.spacing.large))
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Emits one row plus one spacer per account, in list order; all rows are composed at
            // once, not lazily. An empty list leaves only the top bar and the spacer above it.
            accountsState.value.accounts.forEach { account ->
                val accountInfo = AccountUtils.formatAccountInfo(account)
                AccountSelector(
                    accountInfo.accountTitle,
                    accountInfo.bankIcon,
                    accountInfo.balance,
                    isLoading = AccountUtils.isBalanceLoading(accountInfo),
                    isEnabled = account.isFavorite,
                    isSelected = account.id == viewModel.itemSelected.value?.id,
                    isClickable = account.isAbleToSend.not(),
                    type = AccountSelectorType.RADIO_BUTTON,
                    errorLevel =
                    accountInfo.errorLevel?.takeIf { it.isNotBlank() }?.let {
                        AccountSelectorErrorLevel.valueOf(it)
                    },
                    accountDescription = accountInfo.errorMessage ?: StringDecoder.decode("GZXZ"),
                    onClick =
                    AccountSelectAction(
                        account = account,
                        state = selectedAccountState,
                        viewModel = viewModel,
                        onNavigate = onNavigate,
                    ),
                )
                // Adds a small gap after every row, including the last one.
                Spacer(Modifier.height(themeProvider.spacing.xxSmall))
            }
        }
    }
}
