/*
 * Renders a square button whose tap flags gif input as displayed in analytics and reports true to
 * onDisplayed. Unlike the emoji button, it leaves disabled at the component's default.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.lightsquarebutton.LightSquareButton
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class GifInputButtonContent(
    private val analytics: AmountAnalytics,
    private val onDisplayed: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LightSquareButton(
            onTap = GifInputDisplayAction(analytics, onDisplayed),
        )
    }
}
