/*
 * Composable content for the transfer-history destination. On each composition it reads the
 * previous entry's route from the shared NavHostController and renders TransferHistoryScreen with
 * two callbacks. Cancel goes through TransferHistoryBackAction, which may end the module through
 * the activity, and forward navigation goes through TransferHistoryNavigator.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryScreen
import app.strings.StringDecoder

internal class TransferHistoryNavHost(
    private val navController: NavHostController,
    private val activity: BaseActivity
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit  {
    override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, Int: Int) {
        if (isTraceInProgress()) {
            traceEventStart(-2137837206, Int, -1, StringDecoder.decode("GMlT"))
        }
        // This is null when there is no previous entry or its destination has no route. It is
        // captured fresh on each recomposition and fixed into that composition's back action.
        val previousRoute = navController.previousBackStackEntry?.destination?.route

        TransferHistoryScreen(
            navigateCancelButton = TransferHistoryBackAction(previousRoute, activity, navController),
            navigateBackAction = TransferHistoryNavigator(navController),
            composer = composer,
            changedFlags = 0
        )

        // Closes the trace section opened above, under the same isTraceInProgress guard.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
