/*
 * Adapts a NavHostController into a (Screen) -> Unit callback, which ToOwnAccountRoute passes to
 * its screen as the confirm action.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class ToOwnAccountNavigate(
    private val navController: NavHostController,
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        // Calls the feature's package-level navigate by its full name, forwarding the given screen
        // and the held controller.
        ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate(
            screen,
            navController
        )
    }
}
