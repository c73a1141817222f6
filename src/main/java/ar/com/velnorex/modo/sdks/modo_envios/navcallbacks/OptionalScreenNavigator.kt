/*
 * Navigation callback that takes a Screen that may be null and navigates only when one is given. A
 * null request does nothing and leaves the back stack unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate

internal class OptionalScreenNavigator(
    private val navController: NavHostController
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        screen?.let {
            navigate(it, navController)
        }
    }

}
