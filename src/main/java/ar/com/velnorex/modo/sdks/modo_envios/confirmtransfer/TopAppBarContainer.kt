/*
 * Design-system top bar whose navigation click calls onNavigateBack and whose content slot shows
 * the confirm-transfer title.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Top bar with back navigation and the confirm-transfer title.
 */
@Composable
internal fun TopAppBarContainer(
    onNavigateBack: () -> Unit,
    themeProvider: ThemeProvider,
) {
    // The title lambda captures the theme for its text styling.
    TopAppBar(
        onNavigationClick = onNavigateBack,
        content = { TitleTextComposable(themeProvider = themeProvider) },
    )
}
