/*
 * Renders a square button that is always enabled. A tap goes through GifInputDisplayAltAction,
 * which records gif input as displayed in analytics and then reports true through onDisplayed.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.lightsquarebutton.LightSquareButton
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class EmojiInputButtonContent(
    private val analytics: AmountAnalytics,
    private val onDisplayed: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LightSquareButton(
            disabled = false,
            onTap = GifInputDisplayAltAction(analytics, onDisplayed),
        )
    }
}
