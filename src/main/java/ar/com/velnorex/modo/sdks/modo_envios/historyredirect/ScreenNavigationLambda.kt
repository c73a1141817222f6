/*
 * Adapts a screen callback so it can take a nullable screen; it forwards only non-null screens and
 * silently drops null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.historyredirect

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal class ScreenNavigationLambda(private val onScreenSelected: (Screen) -> Unit): (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        screen?.let(onScreenSelected)
    }
}
