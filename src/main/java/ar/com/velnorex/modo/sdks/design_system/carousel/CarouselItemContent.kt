/*
 * Renders one pager page by looking up the account model for the page index and drawing an
 * AccountSelector from its data and the shared display options. The selection highlight comes from
 * the shared MutableIntState: the page whose index equals selectedIndex.intValue is drawn as
 * selected, and reading that state during composition makes the pages recompose when it changes.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class CarouselItemContent(
    private val accounts: List<AccountSelectorModel>,
    private val isClickable: Boolean,
    private val isCompact: Boolean,
    private val type: AccountSelectorType,
    private val themeProvider: ThemeProvider,
    private val onFavoriteChanged: ((Boolean) -> Unit)?,
    private val onAccountSelected: ((String) -> Unit)?,
    private val selectedIndex: MutableIntState
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: PagerScope, index: Int) {
        // Assumes index lies within accounts, which holds when the pager's page count is
        // accounts.size; any index outside it throws IndexOutOfBoundsException.
        val model = accounts[index]
        // A favorite toggle forwards only the new Boolean, not which account changed, while a
        // click reports model.accountId. Both lambdas do nothing when their callback is null.
        // Example: with selectedIndex at 2, only page 2 receives isSelected true.
        AccountSelector(
            model.title,
            model.bankIconUrl,
            model.balance,
            model.currencySymbol,
            model.isLoadingBalance,
            model.isFavorite,
            isClickable,
            isCompact,
            selectedIndex.intValue == index,
            model.isDisabled,
            type,
            model.errorLevel,
            model.errorMessage,
            themeProvider,
            { onFavoriteChanged?.invoke(it) },
            { onAccountSelected?.invoke(model.accountId) }
        )
    }
}
