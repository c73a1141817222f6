/*
 * Composes VerifyDataScreen with a back callback that pops one entry and a ScreenNavigatorC for
 * forward navigation; it takes no activity because neither callback finishes the module.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navcallbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataScreen

class VerifyDataContent(
    val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // Back here always calls popBackStack and never dismisses the module.
        VerifyDataScreen(
            onBackPressAction = PopBackStackAction2(navController),
            screenNavigator = ScreenNavigatorC(navController)
        )

    }
}
