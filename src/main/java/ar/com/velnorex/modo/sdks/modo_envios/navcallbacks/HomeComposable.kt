/*
 * Renders the home destination, wiring HomeScreen to the shared controller and activity through
 * small callback objects for dismissing the module, optional navigation and going back.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreen

class HomeComposable(
    private val controller: NavHostController,
    private val activity: BaseActivity,
) {

    @Composable
    operator fun invoke(p0: AnimatedContentScope, p1: NavBackStackEntry) {
        HomeScreen(
            navController = controller,
            onDismiss = DismissModuleAction(activity),
            onNavigate = OptionalScreenNavigator(controller),
            onBack = ScreenNavigator(controller),
        )
    }
}
