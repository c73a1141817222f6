/*
 * Builds the confirm-transfer header: a responsive container styled from the theme, holding the
 * top bar with back navigation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Responsive container holding the confirm-transfer top bar.
 */
@Composable
internal fun ResponsiveContainerComposable(
    themeProvider: ThemeProvider,
    onNavigateBack: () -> Unit,
) {
    // Small theme padding and the light background frame the top bar.
    ResponsiveContainer(
        horizontalPadding = themeProvider.spacing.xxxSmall,
        background = themeProvider.colors.backgroundLight,
    ) {
        // Back clicks reach onNavigateBack through the top bar.
        TopAppBarContainer(
            onNavigateBack = onNavigateBack,
            themeProvider = themeProvider,
        )
    }
}
