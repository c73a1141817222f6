/*
 * Logs the QR-screen-displayed analytics event for a successful UI state, then sets a shared
 * visibility flag to true. The event parameters come from the state's account plus the view
 * model's offline analytics parameters, and the flag changes only after logging returns.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.QREvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.qr.QRAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * This class will handle the coroutine for logging the QR screen displayed event
 * and then marks the state as set.
 */
internal class LogScreenDisplayedEffect(
    private val analyticsHelper: AnalyticsHelper,
    private val uiState: UiState.Success<*>,
    private val viewModel: OfflineQrViewModel,
    private val isScreenVisible: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast assumes the success data is a TransportQrModel; any other type throws
        // ClassCastException before anything is logged or the flag is set.
        analyticsHelper.log(
            QREvent.QR_SCREEN_DISPLAYED,
            QRAnalyticsMapper.mapQrScreenDisplayed(
                (uiState.data as TransportQrModel).account,
                bundle = viewModel.offlineAnalyticsParams
            )
        )
        isScreenVisible.value = true
    }
}
