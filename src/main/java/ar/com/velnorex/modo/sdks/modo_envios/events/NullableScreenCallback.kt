/*
 * Adapts a callback that needs a Screen into one that also accepts null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class NullableScreenCallback(val onScreenSelected: (Screen) -> Unit) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        // A null screen is dropped, so onScreenSelected runs only when a screen is given.
        screen?.let(onScreenSelected)
    }
}
