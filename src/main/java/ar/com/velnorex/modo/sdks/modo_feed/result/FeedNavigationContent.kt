/*
 * Wraps the feed's Compose navigation host as a callable object, passing it the activity's current
 * arguments and route id on each composition.
 */
package ar.com.velnorex.modo.sdks.modo_feed.result

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.Navigation
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

internal class FeedNavigationContent(private val activity: FeedMODOActivity) {

    @Composable
    operator fun invoke() {
        Navigation(activity.arguments, activity.currentRouteId)
    }
}
