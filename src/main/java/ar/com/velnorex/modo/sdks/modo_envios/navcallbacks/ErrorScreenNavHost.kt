/*
 * Composable content for the error destination: when the nav graph composes this route, it renders
 * ErrorScreen with the shared NavHostController. The animation scope and the back stack entry it
 * receives are not read, so the screen gets no route arguments from here.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorScreen
import app.strings.StringDecoder

internal class ErrorScreenNavHost(
    private val navController: NavHostController
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, Int: Int) {
        // A trace section opens only while tracing is active, and the guarded traceEventEnd below
        // closes it, so the two checks must stay paired.
        if (isTraceInProgress()) {
            traceEventStart(939445775, Int, -1, StringDecoder.decode("GMlty"))
        }
        ErrorScreen(
            navController = navController,
            composer = composer,
            changedFlags = 512
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
