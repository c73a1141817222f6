/*
 * Composable content for the new-phone destination. At composition time it reads the route of the
 * previous back stack entry and builds NewPhoneScreen's callbacks from that route and the shared
 * NavHostController. The cancel button goes through NewPhoneBackAction, which may close the module
 * through the activity, and forward navigation goes through NewPhoneNavigator.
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
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneScreen
import app.strings.StringDecoder

internal class NewPhoneNavHost(
    private val navController: NavHostController,
    private val activity: BaseActivity
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit  {
    override fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer, Int: Int) {
        if (isTraceInProgress()) {
            traceEventStart(308890397, Int, -1, StringDecoder.decode("GMlR"))
        }
        // This is null when there is no previous entry or its destination has no route. It is read
        // again on every recomposition, and each time it is fixed into a new NewPhoneBackAction.
        val previousRoute = navController.previousBackStackEntry?.destination?.route

        NewPhoneScreen(
            navController = navController,
            navigateCancelButton = NewPhoneBackAction(previousRoute, activity, navController),
            navigateBackAction = NewPhoneNavigator(navController),
            composer = composer,
            changedFlags = 64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
