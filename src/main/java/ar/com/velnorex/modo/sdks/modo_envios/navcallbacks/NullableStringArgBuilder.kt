/*
 * Sets up a route argument as an optional string: string-typed, nullable, and null by default when
 * the route leaves it out.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArgBuilder: (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        with(navArgumentBuilder) {
            defaultValue = null
            type = NavType.StringType
            nullable = true
        }
    }
}
