/*
 * Adapts a callback that takes a non-null Screen so that it accepts nullable screens, dropping
 * null without calling anything.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal class ScreenNavigationCallback(
    private val onScreenSelected: (Screen) -> Unit,
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        screen?.let(onScreenSelected)
    }
}
