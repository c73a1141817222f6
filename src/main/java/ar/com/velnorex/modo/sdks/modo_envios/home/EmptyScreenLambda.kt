/*
 * A do-nothing navigation callback that takes a Screen and ignores it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal object EmptyScreenLambda : (Screen) -> Unit {
    override fun invoke(screen: Screen) = Unit
}
