/*
 * Renders the screen where the user picks one of their own accounts: a column padded below the
 * status bar, holding a top app bar and a scrollable list of radio-button account selectors built
 * from state.accounts. Each row's title, subtitle, loading flag and error fields come from
 * AccountUtils.formatAccountInfo. The row whose id matches selectedAccount shows as selected.
 * Tapping a row passes that account to onAccountSelected through an AccountSelectionAction.
 * Calling invoke inside a composition draws it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountUtils
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountState
import app.strings.StringDecoder

internal class AccountListContent(
    private val onBackClick: () -> Unit,
    private val themeProvider: ThemeProvider,
    private val state: FromOwnAccountState,
    private val selectedAccount: SelectorAccount?,
    private val onAccountSelected: (SelectorAccount) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .fillMaxSize(),
        ) {
            // The back arrow calls onBackClick, and the title is a new FromOwnAccountTopBarContent
            // invoked at once inside the content lambda.
            TopAppBar(
                onNavigationClick = onBackClick,
                content = { FromOwnAccountTopBarContent(themeProvider)() },
            )

            Spacer(modifier = Modifier.height(themeProvider.spacing.large))
            // Only this inner column scrolls, so the bar and the large spacer above it stay in
            // place when the list is taller than the screen.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                // An empty account list leaves just the bar and the spacer.
                state.accounts.forEach { account ->
                    val formatted = AccountUtils.formatAccountInfo(account)
                    // Selection is matched by id, so when selectedAccount is null no row is
                    // checked; each row gets its own AccountSelectionAction holding that account.
                    AccountSelector(
                        title = formatted.accountTitle,
                        accountNumber = formatted.bankIcon,
                        subtitle = formatted.balance,
                        isLoading = AccountUtils.isBalanceLoading(formatted),
                        isEnabled = account.isFavorite,
                        isSelected = account.id == selectedAccount?.id,
                        isClickable = !account.isAbleToSend,
                        type = AccountSelectorType.RADIO_BUTTON,
                        errorLevel = formatted.errorLevel?.takeIf { it.isNotBlank() }?.let {
                            // A null or blank errorLevel means no error level; any other text must
                            // exactly match an AccountSelectorErrorLevel constant name, because
                            // valueOf throws IllegalArgumentException otherwise.
                            AccountSelectorErrorLevel.valueOf(it)
                        },
                        accountDescription = formatted.errorMessage ?: StringDecoder.decode("GMxG"),
                        onClick = AccountSelectionAction(
                            onAccountSelected = onAccountSelected,
                            account = account,
                        ),
                    )
                    Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
                }
            }
        }
    }

}
