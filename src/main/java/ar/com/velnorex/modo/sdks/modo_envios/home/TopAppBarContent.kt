/*
 * Builds the home top app bar as a composable lambda object. The navigation click goes to onBack,
 * and the title comes from TransferLabelContent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class TopAppBarContent(
    val onBack: () -> Unit,
    changedFlags: Int,
    val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            onNavigationClick = { onBack() },
            content = TransferLabelContent(themeProvider)
        )
    }

}
