/*
 * Forwards the title, loading flag, theme and back callback unchanged to FullScreenLoadingLayout,
 * so callers in this package use one entry point.
 */
package ar.com.velnorex.modo.sdks.vatauth.content

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components.FullScreenLoadingLayout

@Composable
fun FullScreenLoadingLayoutContent(
    title: String,
    loading: Boolean,
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
) {
    FullScreenLoadingLayout(
        title = title,
        loading = loading,
        themeProvider = themeProvider,
        onBack = onBack
    )
}
