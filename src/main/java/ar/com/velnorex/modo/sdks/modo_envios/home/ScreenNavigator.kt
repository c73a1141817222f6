/*
 * A navigation callback that takes a nullable screen and calls navigate with the controller only
 * when a screen is given. A null screen is ignored and causes no navigation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate

class ScreenNavigator(
    private val navController: NavHostController
) : Function1<Screen?, Unit> {
    override fun invoke(screen: Screen?) {
        screen?.let {
            navigate(it, navController)
        }
    }
}
