/*
 * Composable content for the nickname destination, which renders NickNameScreen with callbacks on
 * the shared NavHostController. Unlike the new-phone and transfer-history hosts, its cancel button
 * never ends the module: PopBackStackAction pops one screen whatever the previous route is.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameScreen
import app.strings.StringDecoder

internal class NickNameNavHost(
    private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, Int: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-1894300343, Int, -1, StringDecoder.decode("GMlK"))
        }
        // Neither the scope nor the back stack entry is used, so the screen gets no route
        // arguments from this call.
        NickNameScreen(
            navigateCancelButton = PopBackStackAction(navController),
            navigateBackAction = NickNameNavigator(navController),
            composer = composer,
            changedFlags = 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
