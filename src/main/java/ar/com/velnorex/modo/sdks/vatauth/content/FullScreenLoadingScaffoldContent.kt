/*
 * Lays out a full-screen loading state: an optional top bar with back navigation and a themed
 * title, above a spinner centered in the remaining space. The column is padded below the status
 * bar, and the title is drawn through TopBarTitleContent, so it matches the other top-bar titles
 * in this package.
 */
package ar.com.velnorex.modo.sdks.vatauth.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun FullScreenLoadingScaffoldContent(
    showTopBar: Boolean,
    onBack: () -> Unit,
    themeProvider: ThemeProvider,
    title: String,
) {
    // The status-bar inset padding stops the top bar from drawing under the status bar when the
    // window draws edge to edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top Bar with back button
        if (showTopBar) {
            TopAppBar(
                onBack = { onBack() }
            ) {
                TopBarTitleContent(title = title, themeProvider = themeProvider)
            }
        }

        // Centered loading indicator
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Inside the Column, the Box's fillMaxSize takes only the height left below the top
            // bar, so the spinner centers in that space rather than on the whole screen; its size
            // is the theme's xmedium icon dimension.
            CircularProgressIndicator(
                modifier = Modifier.size(themeProvider.iconDimension.xmedium),
                color = themeProvider.colors.default,
            )

        }
    }
}
