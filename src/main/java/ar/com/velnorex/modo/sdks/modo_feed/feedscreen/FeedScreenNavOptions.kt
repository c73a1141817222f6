/*
 * Supplies the navigation options that NavigateToFiltersError uses.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.navigation.NavOptionsBuilder

import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.NavigationRoutes
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.getNavOptions

internal object FeedScreenNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(opt: NavOptionsBuilder) {
        // Pops the entries above the feed route but keeps the feed itself on the back stack.
        opt.popUpTo(NavigationRoutes.FeedScreenRoute.route, NoInclusivePopUp)
        getNavOptions()
    }
}
