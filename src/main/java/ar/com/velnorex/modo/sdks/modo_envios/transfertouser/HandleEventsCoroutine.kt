/*
 * Suspends the calling coroutine for 500 ms, then passes its four arguments unchanged to
 * handleEvents. Because of this, handling of transfer-to-user screen events begins only after that
 * pause.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfertouser

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.TransferToUserViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.analytics.TransferToUserAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.handleEvents
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import kotlinx.coroutines.delay

/**
 * Waits briefly, then starts handling the transfer-to-user screen events.
 */
suspend fun handleEventsCoroutine(
    viewModel: TransferToUserViewModel,
    homeAnalytics: HomeAnalytics,
    analytics: TransferToUserAnalytics,
    onNavigate: (Screen) -> Unit
) {
    // delay suspends instead of blocking the thread. If the coroutine is cancelled during the
    // wait, handleEvents is never called.
    delay(500L)
    handleEvents(
        viewModel = viewModel,
        homeAnalytics = homeAnalytics,
        analytics = analytics,
        onNavigate = onNavigate
    )
}
