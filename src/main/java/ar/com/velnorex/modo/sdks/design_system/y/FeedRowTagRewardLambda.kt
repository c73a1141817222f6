/*
 * Pairs a FeedRowTagDataClass with a ThemeProvider and renders the feed row's TagReward composable
 * from them on invoke. Nothing is computed here, so all layout rules live in TagReward.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowTagDataClass
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class FeedRowTagRewardLambda(
    val tagData: FeedRowTagDataClass,
    val themeProvider: ThemeProvider
) : @Composable ()->Unit {
    @Composable
    override operator fun invoke() {
        ar.com.velnorex.modo.sdks.design_system.components.feedrow.TagReward(
            tagData,
            themeProvider
        )
    }
}
