package ar.com.velnorex.modo.sdks.design_system.components.accountselector

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * One account of the carousel: [AccountSelector] with the model's title, bank icon, balance (when
 * [showBalance]), favourite star and error, highlighted while [isSelected]. A click hands the
 * account's id to [onAccountSelected]; the star toggles through [onFavoriteChanged]. The carousel
 * passes [compact] through; this form draws the same row either way.
 */
@Composable
fun AccountSelector(
    model: AccountSelectorModel,
    compact: Boolean = false,
    showBalance: Boolean = false,
    type: AccountSelectorType = AccountSelectorType.NONE,
    themeProvider: ThemeProvider = get(),
    onFavoriteChanged: ((Boolean) -> Unit)? = null,
    onAccountSelected: ((String) -> Unit)? = null,
    isSelected: Boolean = false,
) {
    AccountSelector(
        title = model.title,
        accountNumber = model.bankIconUrl,
        subtitle = if (showBalance) model.balance else null,
        balanceText = model.currencySymbol,
        isLoading = model.isLoadingBalance,
        isEnabled = model.isFavorite,
        isSelected = model.isFavorite,
        isError = model.errorLevel != null,
        isExpanded = isSelected,
        isClickable = model.isDisabled,
        type = type,
        errorLevel = model.errorLevel,
        accountDescription = model.errorMessage,
        themeProvider = themeProvider,
        onSelected = onFavoriteChanged,
        onClick = { onAccountSelected?.invoke(model.accountId) },
    )
}
