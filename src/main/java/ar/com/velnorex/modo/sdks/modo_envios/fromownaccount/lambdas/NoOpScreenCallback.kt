/*
 * A screen callback that ignores the screen it gets, for callers that need one.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal object NoOpScreenCallback : (Screen) -> Unit {
    override fun invoke(p1: Screen) {}
}
