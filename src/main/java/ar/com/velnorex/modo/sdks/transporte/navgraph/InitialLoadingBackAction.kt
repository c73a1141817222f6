/*
 * Back handler for the initial loading screen: it first logs a back-button tap tagged with the
 * INITIAL_LOADING route, then runs the cancel action, so the event is recorded before
 * cancellation.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent
import ar.com.velnorex.modo.sdks.transporte.navigation.Route

class InitialLoadingBackAction(
    val analytics: AnalyticsHelper,
    val onCancelModule: CancelModuleAction,
) : () -> Unit {
    override fun invoke() {
        analytics.log(GenericEvent.BACK_BUTTON_TAPPED, Route.INITIAL_LOADING)
        onCancelModule.invoke()
    }
}
