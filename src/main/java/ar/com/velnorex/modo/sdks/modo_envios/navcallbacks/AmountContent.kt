/*
 * Composes AmountScreen for its destination, giving it the NavHostController plus two callbacks:
 * an AmountBackAction for back presses and a ScreenNavigatorB for moving to other Screen values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountScreen

class AmountContent(
    val navController: NavHostController,
    val activity: BaseActivity
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // Captured on each recomposition; it is null when nothing sits below this entry, and that
        // null goes to AmountBackAction.
        val previousRoute = navController.previousBackStackEntry?.destination?.route

        AmountScreen(
            navigator = navController,
            backToAliasCBUScreen = AmountBackAction(
                previousRoute = previousRoute,
                activity = activity,
                navController = navController
            ),
            screenNavigator = ScreenNavigatorB(navController)
        )


    }
}
