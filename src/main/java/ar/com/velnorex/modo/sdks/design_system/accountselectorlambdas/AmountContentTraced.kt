/*
 * Composable function object with the same fields as AmountContent. When invoked, it makes the
 * same fully qualified AmountContent call with its stored title, subtitle, flags, theme and click
 * callback.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class AmountContentTraced(
    val title: String,
    val subtitle: String,
    val isEnabled: Boolean,
    val isHighlighted: Boolean,
    val themeProvider: ThemeProvider,
    val onClick: () -> Unit
) : @Composable ( () -> Unit) {
    @Composable
    override fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas.AmountContent(
            title, subtitle, isEnabled, isHighlighted, themeProvider, onClick )
    }
}
