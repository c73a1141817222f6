/*
 * Sends each Screen that the nickname screen requests to the shared navigate helper, with the
 * NavHostController given at construction.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.navigate

internal class NickNameNavigator(
    private val navController: NavHostController
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        navigate(screen, navController)
    }
}
