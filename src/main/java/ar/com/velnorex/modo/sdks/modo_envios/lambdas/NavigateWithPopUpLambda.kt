/*
 * A no-argument callback that navigates to a decoded route, with PopUpToOptionsLambda configuring
 * the back-stack pop and the single-top launch.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.navigation.NavController
import app.strings.StringDecoder

internal class NavigateWithPopUpLambda(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            StringDecoder.decode("GM7D"),
            PopUpToOptionsLambda
        )
    }
}
