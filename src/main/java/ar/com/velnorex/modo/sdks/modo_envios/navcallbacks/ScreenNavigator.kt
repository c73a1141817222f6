/*
 * Callback that passes each requested Screen, with the NavHostController given at construction, to
 * the shared navigate helper by named arguments, and does nothing else.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate

internal class ScreenNavigator(
    private val navController: NavHostController
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        navigate(screen = screen, navController = navController)
    }
}
