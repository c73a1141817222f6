/*
 * Builds the transfer-to-CBU-or-alias screen for a navigation destination. Its back action closes
 * the whole module through the activity instead of popping the navigation stack. Forward moves go
 * through the controller.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.TransferToCbuOrAliasScreen

class TransferToCbuOrAliasRoute(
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
        // The screen receives the controller directly, as ConfirmTransferScreen does. onBack
        // reports USER_CANCEL through DismissModuleOnCancel, so backing out here never just pops
        // the stack.
        TransferToCbuOrAliasScreen(
            navController = navController,
            onBack = DismissModuleOnCancel(activity),
            onConfirm = TransferToCbuNavigate(navController),
        )
    }
}
