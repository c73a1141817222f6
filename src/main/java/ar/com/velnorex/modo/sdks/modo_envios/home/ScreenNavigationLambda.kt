/*
 * Wraps a navigation callback as a Function1 object that passes each Screen straight to it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class ScreenNavigationLambda(
    private val onNavigate: (Screen) -> Unit,
) : Function1<Screen, Unit> {

    override fun invoke(screen: Screen) {
        onNavigate(screen)
    }
}
