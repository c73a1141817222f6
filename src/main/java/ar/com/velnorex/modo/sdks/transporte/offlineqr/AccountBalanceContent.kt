/*
 * Composable that lays out a heading for the payment account and, below it, a single account
 * selector in a warning state, aligned to the top and start. Every gap comes from the theme's
 * medium, small and xSmall spacing, so a theme change moves them all. When accountModel is null,
 * only the heading and the spacers render.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel

import app.strings.StringDecoder

@Composable
fun AccountBalanceContent(
    themeProvider: ThemeProvider,
    accountModel: AccountModel?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(themeProvider.spacing.medium))
        Text(
            text = stringResource(R.string.account_payment_info),
            color = themeProvider.colors.textGray,
            style = themeProvider.typography.titleMedium,
        )
        // A small gap separates the heading from the selector.
        Spacer(modifier = Modifier.height(themeProvider.spacing.small))
        // The balance cannot be fetched offline, so the selector shows a warning instead.
        accountModel?.let {
            // The selector is fixed as selected and does not react to taps: the click handler is a
            // no-op and the arrow is hidden. Its enabled flag follows the account's favourite
            // flag.
            AccountSelector(
                title = it.formattedAccountName,
                subtitle = StringDecoder.decode("GMIm"),
                onClick = EmptyActionB,
                showArrow = false,
                isEnabled = it.isFavourite,
                isSelected = true,
                isError = true,
                errorLevel = AccountSelectorErrorLevel.WARNING,
                accountDescription = stringResource(id = R.string.account_balance_not_available_offline),
            )
        }
        // This trailing gap renders even when no account is shown.
        Spacer(modifier = Modifier.height(themeProvider.spacing.xSmall))
    }
}
