/*
 * Configures a navigation argument as a Boolean that falls back to false when the route does not
 * supply it.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolArgumentBuilder : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.Companion.BoolType
        builder.defaultValue = false
    }
}
