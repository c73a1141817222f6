/*
 * Stores a feed row's avatar data and theme, and renders FeedRowAvatars with exactly those two
 * values, in that order, each time it is invoked inside composition.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarTypeDataClass
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class FeedRowAvatarsLambda(
    val avatarData: FeedRowAvatarTypeDataClass,
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatars(
            avatarData,
            themeProvider
        )
    }
}
