/*
 * Renders the account picker for the amount screen: a height-capped, scrollable column with a
 * heading and one radio-style AccountSelector row per account. It takes the accounts from
 * AmountViewState and sorts them through AccountUtils. Each row is built from
 * AccountUtils.formatAccountInfo. Tapping a row goes through AccountSelectLambda, which reports
 * the account and then calls the caller's function with false.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.trackAccountSelectorEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountUtils

import app.strings.StringDecoder

/**
 * The class is a composable function value taking a (Boolean) -> Unit, so it can be passed where
 * such content is expected; state, analytics, theme, the current selection and the selection
 * callback are fixed at construction.
 */
internal class AccountListContent(
    private val state: AmountViewState,
    private val analytics: AmountAnalytics,
    private val themeProvider: ThemeProvider,
    private val selectedAccount: SelectorAccount?,
    private val onAccountSelected: (SelectorAccount) -> Unit,
) : @Composable (function: (Boolean) -> Unit) -> Unit {
    @Composable
    override fun invoke(function: (Boolean) -> Unit) {
        // Rows appear in the order AccountUtils.sortAccounts returns, not the order of
        // state.accounts.
        val accounts = AccountUtils.sortAccounts(state.accounts)
        // Caps the picker at three quarters of the screen height, so a value of 800 from
        // getScreenHeight gives a maximum of 600.dp below.
        val screenHeight = getScreenHeight() * 0.75
        // The tracking call sits in the composable body, so it runs on each composition of this
        // content.
        analytics.trackAccountSelectorEvent()

        // heightIn only sets a maximum, so a short list wraps its content and a long one stops at
        // the cap.
        Box(
            modifier =
                Modifier
                    .heightIn(
                        max = screenHeight.dp,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The scroll is on the inner Column, so rows past the capped Box height can be
            // scrolled into view instead of being clipped.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text =
                        stringResource(
                            R.string.label_from_what_account_to_transfer,
                        ),
                    style = themeProvider.typography.h4Bold,
                    color = themeProvider.colors.black,
                )
                Spacer(modifier = Modifier.height(themeProvider.spacing.medium))
                accounts.forEach { account ->
                    val accountProps = AccountUtils.formatAccountInfo(account)
                    // A null or blank errorLevel means the row shows no error state.
                    val errorLevel =
                        if (accountProps.errorLevel.isNullOrBlank()) {
                            null
                        } else {
                            // valueOf needs the exact enum constant name and throws
                            // IllegalArgumentException for any other non-blank string.
                            AccountSelectorErrorLevel.valueOf(
                                accountProps.errorLevel,
                            )
                        }

                    // A row is selected only when its id equals selectedAccount's id, so a null
                    // selectedAccount leaves every row unselected. A null errorMessage falls back
                    // to the decoded string. onClick gets a fresh AccountSelectLambda for each
                    // account, carrying the caller's function.
                    AccountSelector(
                        title = accountProps.accountTitle,
                        accountNumber = accountProps.bankIcon,
                        subtitle = accountProps.balance,
                        isLoading = AccountUtils.isBalanceLoading(accountProps),
                        isEnabled = account.isFavorite,
                        isSelected = account.id == selectedAccount?.id,
                        isClickable = !account.isAbleToSend,
                        type = AccountSelectorType.RADIO_BUTTON,
                        errorLevel = errorLevel,
                        accountDescription =
                            accountProps.errorMessage ?: StringDecoder.decode(
                                "GM9y",
                            ),
                        onClick = AccountSelectLambda(onAccountSelected, account, function),
                    )
                    // Spacer between accounts
                    Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
                }
            }
        }
    }
}
