/*
 * Sets navigation options that reuse an existing top entry instead of stacking a duplicate, and
 * that restore previously saved state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavOptionsBuilder

object SingleTopRestoreOptions: (NavOptionsBuilder) -> Unit {
    override operator fun invoke(p0: NavOptionsBuilder) {
        p0.launchSingleTop = true
        p0.restoreState = true
    }
}
