/*
 * Composable function object with the same fields and the same ActionIcon call as
 * ActionIconContent. It renders the action icon from values captured at construction.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorErrorLevel
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.ActionIcon
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountSelectorType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class ActionIconContentCopy(
    val type: AccountSelectorType,
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val errorLevel: AccountSelectorErrorLevel,
    val themeProvider: ThemeProvider
): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The call is positional, so keep isEnabled before isVisible; the compiler does not catch
        // a swap of the two Booleans.
        ActionIcon( type, isEnabled, isVisible, errorLevel, themeProvider )
    }
}
