/*
 * Captures a Reaction, its click callback and the theme, and renders ReactionComponent with them
 * on invoke. The Reaction reference itself is passed on, not a copy.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.Reaction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ReactionComponentLambda(
    val reaction: Reaction,
    val onClick: ()->Unit,
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.ReactionComponent(
            reaction,
            onClick,
            themeProvider
        )
    }
}
