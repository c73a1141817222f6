/*
 * Draws a top-aligned column with a config-driven title, an optional account selector and an info
 * snackbar, separated by theme spacing. The title and snackbar text are looked up in the config
 * provider using decoded keys. The selector appears only when an account is given. Its main click
 * is handed to the caller's onClick, and the favourite tap does nothing.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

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
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import app.strings.StringDecoder

internal class BottomContentComposable(
    private val themeProvider: ThemeProvider,
    private val configProvider: ConfigProvider,
    private val account: AccountModel?,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val onClick: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(themeProvider.spacing.small))
            Text(
                text = configProvider.getTransportScreenConfig(
                    StringDecoder.decode("GMod")
                ),
                style = themeProvider.typography.titleMedium,
                color = themeProvider.colors.textGray
            )
            Spacer(Modifier.height(themeProvider.spacing.xSmall))
            // With a null account no selector is drawn, but the spacers on either side of it still
            // are, so the gap becomes two xSmall heights in a row.
            account?.let { acc ->
                // Also shown as the error message when a balance is present
                val fallback = StringDecoder.decode("GMoI")
                // A null balance falls back to the decoded text, so balance is never null from
                // here on.
                val balance = acc.balance ?: fallback
                // The warning level and the description both depend on the same emptiness test.
                // Empty text gets WARNING plus the not-available resource string, and any other
                // text gets no error level and the decoded fallback as its description. Favourite
                // taps go to NoOpCallback, so only the main click reaches the caller.
                AccountSelector(
                    title = acc.formattedAccountName,
                    accountNumber = acc.bankIconUrl,
                    subtitle = balance,
                    favClickable = flagOne,
                    isEnabled = acc.isFavourite,
                    hasSelectArrow = flagTwo,
                    showTitle = true,
                    isSelected = false,
                    isLoading = false,
                    errorLevel = if (balance.isEmpty()) AccountSelectorErrorLevel.WARNING else null,
                    accountDescription = if (balance.isEmpty()) stringResource(R.string.account_balance_not_available) else fallback,
                    onClick = onClick,
                    onClickFavorite = NoOpCallback
                )
            }
            Spacer(Modifier.height(themeProvider.spacing.xSmall))

            // Drawn whether or not an account is present.
            SnackBar(
                message = configProvider.getTransportScreenConfig(StringDecoder.decode("GMov")),
                variant = SnackBarVariants.Info,
                provider = themeProvider
            )
        }
    }
}
