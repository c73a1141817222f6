/*
 * Captures everything PaymentConfirmationScreen needs, including the view model, navigation
 * controller and back and navigate callbacks, and replays that call on each invoke. Nothing is
 * transformed here. Navigation and back handling happen inside the screen through the forwarded
 * callbacks and controller.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentConfirmationScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

/**
 * Runs PaymentConfirmationScreen again with the captured arguments.
 */
internal class PaymentConfirmationScreenLambda(
    private val paymentViewModel: PaymentViewModel,
    private val themeProvider: ThemeProvider,
    private val onBack: () -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // onNavigate accepts Any?, and it is passed through with that loose type unchanged, so the
        // screen decides what it sends.
        PaymentConfirmationScreen(
            paymentViewModel = paymentViewModel,
            themeProvider = themeProvider,
            onBack = onBack,
            onNavigate = onNavigate,
            navController = navController
        )
    }
}
