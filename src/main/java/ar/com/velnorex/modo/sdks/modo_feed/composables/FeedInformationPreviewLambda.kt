/*
 * Composable function object that renders FeedInformationPreview with only the theme provider it
 * captured.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FeedInformationPreview

class FeedInformationPreviewLambda(
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeedInformationPreview(
            themeProvider = themeProvider
        )
    }
}
