/*
 * Passes the theme and the back and help callbacks unchanged to TopSection, adding no behaviour of
 * its own.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.TopSection

@Composable
internal fun TopSectionComposable(
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
    onHelp: () -> Unit,
) {
    TopSection(
        themeProvider = themeProvider,
        onBack = onBack,
        onHelp = onHelp,
    )
}
