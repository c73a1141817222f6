/*
 * Builds the to-own-account screen for a navigation destination, using only the NavHostController.
 * Back pops one entry through PopBackStackAction3, and confirm navigates through
 * ToOwnAccountNavigate.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.ToOwnAccountScreen

class ToOwnAccountRoute(
    private val navController: NavHostController,
) {
    /**
     * Scope and entry are accepted but not read. Each recomposition creates new callback objects
     * bound to the same controller.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ToOwnAccountScreen(
            onBack = PopBackStackAction3(navController),
            onConfirm = ToOwnAccountNavigate(navController),
        )
    }
}
