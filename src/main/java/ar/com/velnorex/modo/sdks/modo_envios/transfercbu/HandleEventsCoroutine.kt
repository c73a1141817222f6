/*
 * Defers the transfer screen's event handling. A suspend helper pauses, then passes the view
 * model, the three analytics objects and the navigation callback to the handleEvents extension on
 * TransferToCbuOrAliasViewModel. Because the function suspends, it must be called from a
 * coroutine.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfercbu

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.TransferToCbuOrAliasViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.analytics.TransferToCBUOrAliasAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.handleEvents
import kotlinx.coroutines.delay

/** Waits briefly, then starts handling the screen's events. */
private suspend fun handleEventsCoroutine(
    viewModel: TransferToCbuOrAliasViewModel,
    homeAnalytics: HomeAnalytics,
    amountAnalytics: AmountAnalytics,
    transferAnalytics: TransferToCBUOrAliasAnalytics,
    onEvent: (Screen) -> Unit,
) {
    // delay takes milliseconds, so this pauses for 500 ms without blocking the thread. If the
    // coroutine is cancelled during the pause, delay throws CancellationException and handleEvents
    // is never reached.
    delay(500)
    viewModel.handleEvents(
        homeAnalytics,
        amountAnalytics,
        transferAnalytics,
        onEvent,
    )
}
