/*
 * On each call, records gif input as displayed in analytics before notifying the caller with true;
 * it never reports false.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class GifInputDisplayAction(
    private val analytics: AmountAnalytics,
    private val onDisplayed: (Boolean) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        analytics.setGifInputDisplayed(newValue = true)
        onDisplayed(true)
    }
}
