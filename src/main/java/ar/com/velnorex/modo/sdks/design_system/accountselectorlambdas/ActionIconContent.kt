/*
 * Composable function object that renders ActionIcon with a stored type, enabled flag, visibility
 * flag, error level and theme provider.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.ActionIcon
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class ActionIconContent(
    val type: AccountSelectorType,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val errorLevel: AccountSelectorErrorLevel,
    val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The call is positional, and isEnabled and isVisible are adjacent Booleans, so swapping
        // them in either place still compiles.
        ActionIcon(type, isEnabled, isVisible, errorLevel, themeProvider)
    }
}
