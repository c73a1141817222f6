/*
 * Singleton Screen callback whose invoke accepts any screen and does nothing with it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

object ScreenCheckLambda : Function1<Screen, Unit> {
    override fun invoke(screen: Screen) {
    }
}
