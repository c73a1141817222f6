/*
 * Composes ToHistoryRedirectScreen for its destination, handing it the NavHostController, a
 * DismissModuleCancelAction built from the host activity, and a ScreenNavigator2 for forward
 * navigation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.ToHistoryRedirectScreen

class ToHistoryRedirectContent(
    val navController: NavHostController,
    val activity: BaseActivity
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // No previous route is read here; the cancel action receives only the activity.
        ToHistoryRedirectScreen(
            navigator = navController,
            dismissModuleCancelAction = DismissModuleCancelAction(activity),
            screenNavigator = ScreenNavigator2(navController)
        )
    }
}
