/*
 * Back callback that pops one entry off the held controller's back stack. The Boolean that
 * popBackStack returns is discarded.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController

class PopBackStackAction3(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
