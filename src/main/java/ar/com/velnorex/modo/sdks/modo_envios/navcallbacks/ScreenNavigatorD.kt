/*
 * Adapts a NavHostController into a (Screen) -> Unit callback, so a screen can request navigation
 * by passing a Screen value to its navigate extension.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate

class ScreenNavigatorD(
    val navController: NavHostController
) : (Screen) -> Unit{
    override fun invoke(screen: Screen) {
        screen.navigate(navController)
    }
}
