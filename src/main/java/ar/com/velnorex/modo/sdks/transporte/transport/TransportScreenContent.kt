/*
 * Builds the Compose content of the transport activity, which shows either an error screen or the
 * navigation graph. A one-time effect asks the shared view model to fetch its data and then hands
 * the view model's event flow to a collector. That collector gets the nav controller, the error
 * state and the activity, so events can both navigate and set the error. While an error is held,
 * it is logged, reported to analytics and shown instead of navigation.
 */
package ar.com.velnorex.modo.sdks.transporte.transport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import org.koin.android.ext.android.getKoinScope

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.generic.GenericEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEventCollector
import ar.com.velnorex.modo.sdks.transporte.main.TransportActivity
import ar.com.velnorex.modo.sdks.transporte.navigation.Navigation
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

import app.strings.StringDecoder

/**
 * Transport SDK screen content.
 * It fetches the shared transport data and shows either the initialization
 * error screen or the navigation system based on compose.
 */
@Composable
fun TransportActivity.TransportScreenContent() {
    // The route id is copied into the helper first, before any fetch or navigation is started
    // below.
    MODOTransportHelper.routeId = this.currentRouteId
    val navController = rememberNavController()
    val error = remember { mutableStateOf<ErrorState?>(null) }
    val analyticsHelper: AnalyticsHelper = getKoinScope().get()
    val arguments = this.arguments
    // Keyed on Unit, this runs once while the content stays composed; collect suspends for as long
    // as the flow emits, so the fetch always happens before collection begins.
    LaunchedEffect(Unit) {
        sharedTransportViewModel.fetchSharedTransportData(arguments, currentRouteId)
        sharedTransportViewModel.eventFlow.collect(
            SharedTransportEventCollector(navController, error, this@TransportScreenContent),
        )
    }
    // A null error falls through to Navigation. Because this block runs during composition, the
    // logging and analytics calls repeat on each recomposition while an error is present.
    error.value?.apply {
        getKoinScope().get<Logger>().error(StringDecoder.decode("GMHG"), this.message)
        analyticsHelper.log(
            event = GenericEvent.INITIALIZATION_ERROR_SCREEN_SHOWED,
            properties =
                GenericEventMapper.mapInitializeGenerationError(
                    this,
                ),
        )
        // The screen's action does something only for NotDebts. Clearing the state brings
        // Navigation back, and the view model is then told to move to the QR route.
        ErrorScreen(error = this) {
            if (this is ErrorState.NotDebts) {
                error.value = null
                analyticsHelper.log(event = DebtEvent.NO_TRANSPORT_DEBT_VIEWED)
                sharedTransportViewModel.navigateQrRoute()
            }
        }
    } ?: Navigation(navController)
}
