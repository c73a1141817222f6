/*
 * Adapts SuccessOnHoldScreen into a parameterless composable lambda. It captures the theme
 * provider, view model, analytics and click callback at construction, so the screen can be passed
 * where a @Composable () -> Unit slot is expected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.successonhold

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics

/**
 * Composes the success-on-hold screen with the captured arguments.
 */
class SuccessOnHoldScreenUpdate(
    private val provider: ThemeProvider,
    private val viewModel: SuccessOnHoldViewModel,
    private val analytics: SuccessOnHoldAnalytics,
    private val onClick: (Unit) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are forwarded unchanged and in constructor order on every composition.
        SuccessOnHoldScreen(provider, viewModel, analytics, onClick)
    }
}
