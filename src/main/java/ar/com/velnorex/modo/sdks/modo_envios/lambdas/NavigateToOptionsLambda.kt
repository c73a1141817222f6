/*
 * A no-argument callback that navigates to a decoded route string, applying NavOptionsLambda as
 * the navigation options block.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.navigation.NavController
import app.strings.StringDecoder

internal class NavigateToOptionsLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(StringDecoder.decode("GM7E"), NavOptionsLambda)
    }
}
