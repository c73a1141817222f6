/*
 * Builds the from-own-account screen for a navigation destination. It needs both the
 * NavHostController and the BaseActivity, because the back callback it supplies is given both.
 * Forward moves use only the controller.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountScreen

class FromOwnAccountRoute(
    private val navController: NavHostController,
    private val activity: BaseActivity,
) {
    /**
     * Scope and entry are accepted but not read. Each recomposition creates new callback objects.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Unlike ToOwnAccountRoute, whose back action only pops the stack, onBack here receives
        // BackOrDismissAction2 with the controller and the activity.
        FromOwnAccountScreen(
            onBack = BackOrDismissAction2(navController, activity),
            onConfirm = FromOwnAccountNavigate(navController),
        )
    }
}
