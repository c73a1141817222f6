/*
 * Packages every argument of the carousel account selector into a composable no-argument function,
 * so the selector can be passed where a @Composable () -> Unit is expected and rendered later with
 * the stored values.
 */
package ar.com.velnorex.modo.sdks.design_system.carousel

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.AccountSelectorModel
import ar.com.velnorex.modo.sdks.design_system.components.carouselaccountselector.CarouselAccountSelector
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * The values are fixed at construction, so showing different accounts or callbacks needs a new
 * instance.
 */
internal class CarouselAccountSelectorContent(
    private val accounts: List<AccountSelectorModel>,
    private val title: String,
    private val showBalance: Boolean,
    private val type: AccountSelectorType,
    private val isCompact: Boolean,
    private val onAccountSelected: ((String) -> Unit)?,
    private val onFavoriteChanged: ((Boolean) -> Unit)?,
    private val onPageChanged: ((Int) -> Unit)?,
    private val initialIndex: Int?,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Arguments are positional, so their order must match CarouselAccountSelector's parameter
        // list; the nullable callbacks and initialIndex are passed on unchanged, null included.
        CarouselAccountSelector(
            accounts,
            title,
            showBalance,
            type,
            isCompact,
            onAccountSelected,
            onFavoriteChanged,
            onPageChanged,
            initialIndex,
            themeProvider
        )
    }
}
