/*
 * Back handler for the QR screen: it logs a back-button tap tagged with Route.QR, then invokes the
 * cancel action, so logging always happens before cancellation.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent
import ar.com.velnorex.modo.sdks.transporte.navigation.Route

class QrBackAction(
    val analytics: AnalyticsHelper,
    val onCancelModule: CancelModuleAction,
) : () -> Unit {
    override fun invoke() {
        analytics.log(GenericEvent.BACK_BUTTON_TAPPED, Route.QR)
        onCancelModule.invoke()
    }
}
