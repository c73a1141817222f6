/*
 * Callback that pops the top entry of the given controller's back stack on each call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController

class PopBackStackActionB(
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
