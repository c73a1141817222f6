/*
 * Closes the success screen by logging the close-button event and then reporting a successful flow
 * through onFinish.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent

internal class SuccessVoucherAction(
    private val analyticsHelper: AnalyticsHelper,
    private val onFinish: (isSuccessfulFlow: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.log(GenericEvent.CLOSE_BUTTON_TAPPED)
        // Logging comes first, so the event is recorded before the caller acts on completion.
        onFinish(true)
    }
}
