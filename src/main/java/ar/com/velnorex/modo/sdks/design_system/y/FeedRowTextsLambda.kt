/*
 * Keeps the row data and theme for the text portion of a feed row. It renders FeedRowTexts with
 * them each time the object is invoked as a composable function.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class FeedRowTextsLambda(
    val data: FeedRowDataClass,
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowTexts(
            data,
            themeProvider
        )
    }
}
