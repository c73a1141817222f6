/*
 * Composes TransferToUserScreen, supplying DismissModuleAction2 as its cancel callback, which ends
 * the module as a user cancel, and ScreenNavigatorD to move to other Screen values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.TransferToUserScreen

class TransferToUserContent(
    val navController: NavHostController,
    val activity: BaseActivity
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // One NavHostController instance backs both the navigator parameter and ScreenNavigatorD,
        // so both act on the same back stack.
        TransferToUserScreen(
            navigator = navController,
            dismissModuleCancelAction = DismissModuleAction2(activity),
            screenNavigator = ScreenNavigatorD(navController)
        )

    }
}
