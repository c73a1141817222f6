/*
 * Runs as a suspend effect body that sends the screen-shown analytics event each time it is
 * invoked. The coroutine scope it receives is not used.
 */
package ar.com.velnorex.modo.sdks.modo_envios.toownaccount

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics
import kotlinx.coroutines.CoroutineScope

internal class SendScreenShownEffect(
    private val analytics: ToOwnAccountAnalytics,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        analytics.sendEvent(Event.TO_ACCOUNT_SCREEN_SHOWED)
    }
}
