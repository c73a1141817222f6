/*
 * Composable function object that captures every input of the account selector and renders
 * AccountSelector with them when invoked. The inputs are its texts, state flags, type, error
 * level, theme and both callbacks. They are read-only properties, so showing different values
 * means building a new instance.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelector
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class AccountSelectorContent(
    val title: String,
    val subtitle: String,
    val accountNumber: String,
    val balanceText: String,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isError: Boolean,
    val isExpanded: Boolean,
    val isClickable: Boolean,
    val type: AccountSelectorType,
    val errorLevel: AccountSelectorErrorLevel,
    val label: String,
    val themeProvider: ThemeProvider,
    val onSelected: (Boolean) -> Unit,
    val onClick: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, and neighbours often share a type (four Strings first,
        // then six Booleans). Reordering either list still compiles but silently swaps meanings.
        AccountSelector(
            title,
            subtitle,
            accountNumber,
            balanceText,
            isLoading,
            isEnabled,
            isSelected,
            isError,
            isExpanded,
            isClickable,
            type,
            errorLevel,
            label,
            themeProvider,
            onSelected,
            onClick
        )
    }
}
