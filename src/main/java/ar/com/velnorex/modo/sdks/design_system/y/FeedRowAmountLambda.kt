/*
 * Binds a FeedRowDataClass and a ThemeProvider into a parameterless composable object whose invoke
 * renders FeedRowAmount with them, so the amount part of a feed row can be passed as a value.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class FeedRowAmountLambda(
    val data: FeedRowDataClass,
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAmount(
            data,
            themeProvider
        )
    }
}
