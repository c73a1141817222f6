/*
 * Bundles the QR screen's view model, theme, config, navigation controller and three callbacks
 * into an object that can be used as a composable lambda. The screen can then be registered as a
 * content slot, with its arguments captured once.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel

internal class TransportQrScreenLambda(
    private val viewModel: TransportQrViewModel,
    private val themeProvider: ThemeProvider,
    private val configProvider: ConfigProvider,
    private val onBack: () -> Unit,
    private val onExpired: () -> Unit,
    private val onRefresh: () -> Unit,
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every captured field is forwarded unchanged. This class only passes the back, expiry and
        // refresh handlers on and reacts to none of them itself.
        TransportQrScreen(
            viewModel = viewModel,
            themeProvider = themeProvider,
            configProvider = configProvider,
            onBack = onBack,
            onExpired = onExpired,
            onRefresh = onRefresh,
            navController = navController
        )
    }
}
