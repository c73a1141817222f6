/*
 * A callback that pops the top entry off the captured NavController's back stack, if there is one,
 * returning to the previous destination.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.navigation.NavController

internal class PopBackStackLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
