/*
 * Builds the confirm-transfer screen for a navigation destination and wires it to one
 * NavHostController. The composable invoke takes the animated scope and back-stack entry that a
 * destination's content receives. It passes the controller to the screen along with the back and
 * confirm callbacks.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferScreen

class ConfirmTransferRoute(
    private val navController: NavHostController,
) {
    /**
     * Scope and entry are not read. Each recomposition creates new callback objects, all bound to
     * the same controller.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ConfirmTransferScreen(
            navController = navController,
            onBack = PopBackStackActionB(navController),
            onConfirm = ConfirmTransferNavigate(navController),
        )
    }
}
