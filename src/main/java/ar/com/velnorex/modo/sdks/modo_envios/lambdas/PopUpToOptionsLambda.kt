/*
 * A shared options block that pops the back stack up to a decoded route, configured by
 * PopUpToLambda, and launches single-top, so a destination already on top is reused rather than
 * duplicated.
 */
package ar.com.velnorex.modo.sdks.modo_envios.lambdas

import androidx.navigation.NavOptionsBuilder
import app.strings.StringDecoder

internal object PopUpToOptionsLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(StringDecoder.decode("GM7G"), PopUpToLambda)
        builder.launchSingleTop = true
    }
}
