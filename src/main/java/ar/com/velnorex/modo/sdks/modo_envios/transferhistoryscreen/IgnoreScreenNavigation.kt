/*
 * Shared navigation callback that accepts any Screen and discards it, so no navigation happens.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal object IgnoreScreenNavigation : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
    }
}
