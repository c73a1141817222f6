/*
 * Shows a full-screen loading layout: it tints the status bar with the theme's light background
 * colour, then places the loading scaffold content inside a responsive container padded with the
 * smallest theme spacing and filled with that same colour. The title, the top-bar flag, the back
 * callback and the theme provider all go to the scaffold content. The theme provider defaults to
 * one taken from Koin, so callers normally pass only onBack.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.content.FullScreenLoadingScaffoldContent
import app.strings.StringDecoder
import org.koin.core.context.GlobalContext

@Composable
fun FullScreenLoadingLayout(
    title: String = StringDecoder.decode("GEwG"),
    showTopBar: Boolean = true,
    // Resolved once from Koin's root scope
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
        remember(null, null) { rootScope.get<ThemeProvider>(ThemeProvider::class, null, null) }
    },
    onBack: () -> Unit
) {
    // Uses the same colour as the container below, so the status bar and the body share one
    // background.
    TransparentStatusBar(provider.colors.backgroundLight)
    ResponsiveContainer(
        padding = provider.spacing.xxxSmall,
        containerColor = provider.colors.backgroundLight,
    ) {
        FullScreenLoadingScaffoldContent(showTopBar, onBack, provider, title)
    }
}
