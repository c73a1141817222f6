/*
 * Provides a no-argument callback that navigates to the amount screen, using the rawValue string
 * of Route.AMOUNT as the destination.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route

internal class NavigateToAmountLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(Route.AMOUNT.rawValue)
    }
}
