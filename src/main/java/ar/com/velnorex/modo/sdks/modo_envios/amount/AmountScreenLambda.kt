/*
 * Wraps the amount screen in a callable object. The constructor captures the theme, view model,
 * navigation controller and the back and navigate callbacks, and invoking the object renders
 * AmountScreen with those same values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class AmountScreenLambda(
    private val themeProvider: ThemeProvider,
    private val viewModel: AmountViewModel,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val onNavigate: (String) -> Unit,
) {
    /**
     * Must be called inside composition, because it emits AmountScreen.
     */
    @Composable
    operator fun invoke() {
        AmountScreen(
            themeProvider = themeProvider,
            viewModel = viewModel,
            navController = navController,
            onBack = onBack,
            onNavigate = onNavigate,
        )
    }
}
