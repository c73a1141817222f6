/*
 * Forwards a screen to the navigation callback. A null screen is dropped without calling it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class ScreenNavigator(private val onNavigate: (Screen) -> Unit) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        screen?.let { onNavigate(it) }
    }
}
