/*
 * Renders AliasCBUScreen for its navigation destination, wiring its back handling and forward
 * navigation to the shared NavHostController and host activity.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUScreen

class AliasCBUContent(
    val navController: NavHostController,
    val activity: BaseActivity
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Read during composition, so the back action receives the route of the entry below this
        // one, or null when this screen is the stack root.
        val previousRoute = navController.previousBackStackEntry?.destination?.route
        AliasCBUScreen(
            backOrDismissAction = BackOrDismissAction(
                previousRoute = previousRoute,
                activity = activity,
                navController = navController
            ),
            screenNavigator = ScreenNavigatorAlt(navController)
        )
    }
}
