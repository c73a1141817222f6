/*
 * Wraps the design-system AccountDetails composable in a class that implements a composable
 * function type. Its five arguments are captured once at construction, so the account details can
 * be handed around as slot content and drawn later by invoking the object.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.AccountDetails
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class AccountDetailsContent(
    val themeProvider: ThemeProvider,
    val accountName: String,
    val accountNumber: String,
    val width: Float,
    val isHidden: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AccountDetails(
            themeProvider = themeProvider,
            accountName = accountName,
            accountNumber = accountNumber,
            width = width,
            isHidden = isHidden,
        )
    }
}
