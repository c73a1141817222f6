/*
 * Suspending block with a CoroutineScope receiver that logs the held bottom-sheet analytics
 * through logEvent each time it runs. It fits any place that expects a suspend CoroutineScope
 * block.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import kotlinx.coroutines.CoroutineScope

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.logEvent

internal class LogBottomSheetEvent(
    private val analytics: ContactBottomSheetAnalytics
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        logEvent(analytics = analytics)
    }
}
