/*
 * Composable function object that draws the account details block from values fixed at
 * construction. Each invoke passes the name, hidden flag, enabled flag, styles and theme provider
 * to AccountDetails in that order.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountDetails
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class AccountDetailsContent(
    val accountName: String,
    val isHidden: Boolean,
    val isEnabled: Boolean,
    val styles: AccountSelectorStyles,
    val themeProvider: ThemeProvider
): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        AccountDetails( accountName, isHidden, isEnabled, styles, themeProvider )
    }
}
