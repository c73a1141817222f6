/*
 * Captures the theme provider, so the filters error view can be drawn by invoking this object
 * inside composition without the caller passing the theme again.
 */
package ar.com.velnorex.modo.sdks.modo_feed.filtererror

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilterserror.FeedFiltersError

/**
 * Composable for the feed filters error.
 */
class FeedErrorComposable(
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        FeedFiltersError(themeProvider)
    }
}
