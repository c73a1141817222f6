/*
 * Forwards every argument unchanged to DebtScreen, so this wrapper adds no state or layout of its
 * own. The view model, theme, back and payment callbacks and the navigation controller all pass
 * straight through.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel

@Composable
internal fun DebtScreenContent(
    viewModel: DebtViewModel,
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
    onPayment: () -> Unit,
    navController: NavHostController,
) {
    DebtScreen(
        viewModel = viewModel,
        themeProvider = themeProvider,
        onBack = onBack,
        onPayment = onPayment,
        navController = navController,
    )
}
