/*
 * Holds a ThemeProvider and renders FeedRowPreview with it on each invocation within composition,
 * so the preview can be passed wherever a parameterless composable value is accepted.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class FeedRowPreviewLambda(
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowPreview(themeProvider)
    }
}
