/*
 * Coroutine body that logs the QR screen-displayed analytics event for a successful UI state,
 * using the account from its data, then sets a shared Boolean state to true.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.QREvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr.QRAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import kotlinx.coroutines.CoroutineScope

class ScreenDisplayedLogger(
    private val analyticsHelper: AnalyticsHelper,
    private val success: UiState.Success<*>,
    private val state: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast requires success.data to be a TransportQrModel; null or any other type throws
        // here, before the flag is set.
        analyticsHelper.log(
            QREvent.QR_SCREEN_DISPLAYED,
            QRAnalyticsMapper.mapQrScreenDisplayed((success.data as TransportQrModel).account)
        )
        // Written only after logging returns, so a true value means the event was sent.
        state.value = true
    }
}
