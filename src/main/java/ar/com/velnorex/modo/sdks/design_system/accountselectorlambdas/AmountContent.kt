/*
 * Composable function object holding an amount entry's title, subtitle, enabled and highlighted
 * flags, theme provider and click callback. It passes them on in that order when invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class AmountContent(
    val title: String,
    val subtitle: String,
    val isEnabled: Boolean,
    val isHighlighted: Boolean,
    val themeProvider: ThemeProvider,
    val onClick: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas.AmountContent(
            title, subtitle, isEnabled, isHighlighted, themeProvider, onClick)
    }
}
