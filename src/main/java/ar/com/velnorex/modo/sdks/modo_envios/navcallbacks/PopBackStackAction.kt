/*
 * Callback that pops the top screen from the captured NavHostController and ignores whether
 * anything was popped.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
