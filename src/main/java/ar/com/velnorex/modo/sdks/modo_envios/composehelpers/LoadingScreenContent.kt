/*
 * Draws a loading screen as a full-size column padded below the status bar. The column holds a top
 * app bar showing the title and, under it, a circular progress spinner. Text style, colours and
 * spinner size all come from the injected ThemeProvider, and the bar's navigation click is
 * forwarded to onBackClick.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class LoadingScreenContent(
    private val title: String,
    private val onBackClick: () -> Unit,
    private val provider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        // The windowInsetsPadding keeps the top bar from being drawn under the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The wrapping lambda forwards each navigation click to onBackClick.
            TopAppBar(
                onNavigationClick = { onBackClick() },
                content = {
                    Text(
                        text = title,
                        style = provider.typography.h4Bold,
                        color = provider.colors.textLight
                    )
                }
            )
            // The Box is measured after the top bar, so fillMaxSize takes only the height left
            // below it. Centring therefore places the spinner in the middle of that area, not in
            // the middle of the whole screen.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // No progress value is given, so the indicator is indeterminate and keeps
                // animating for as long as this content stays in composition.
                CircularProgressIndicator(
                    color = provider.colors.default,
                    modifier = Modifier.size(provider.iconDimension.xmedium)
                )
            }
        }
    }
}
