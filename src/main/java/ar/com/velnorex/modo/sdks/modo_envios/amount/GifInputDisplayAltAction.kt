/*
 * Performs the same two steps as GifInputDisplayAction: it sets the analytics gif-input flag to
 * true, then calls onDisplayed(true).
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class GifInputDisplayAltAction(
    private val analytics: AmountAnalytics,
    private val onDisplayed: (Boolean) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        analytics.setGifInputDisplayed(newValue = true)
        onDisplayed(true)
    }
}
