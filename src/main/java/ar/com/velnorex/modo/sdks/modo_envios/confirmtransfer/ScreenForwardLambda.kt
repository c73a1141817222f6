/*
 * Adapts a non-null screen callback to accept a nullable Screen, forwarding only non-null targets
 * and ignoring null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class ScreenForwardLambda(private val onScreen: (Screen) -> Unit) : Function1<Screen?, Unit> {
    override fun invoke(target: Screen?) {
        target?.let { onScreen(it) }
    }
}
