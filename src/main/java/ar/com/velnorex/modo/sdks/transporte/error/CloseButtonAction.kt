/*
 * Handles a tap on the close button by logging it to analytics first, then dismissing the module
 * with an error result. The result code and action depend on ErrorState.exitParent.
 */
package ar.com.velnorex.modo.sdks.transporte.error

import android.content.Context

import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.navigation.dismissModule

internal class CloseButtonAction(
    val analyticsHelper: AnalyticsHelper,
    val errorState: ErrorState,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.log(
            event = GenericEvent.CLOSE_BUTTON_TAPPED,
        )

        // Closing from an error either asks the parent to close too or just leaves the module.
        if (errorState.exitParent) {
            // Reports ACTION_REQUIRED together with CloseParent, so the result carries an
            // instruction for the parent.
            context.dismissModule(
                resultCode = ResultCode.ACTION_REQUIRED,
                resultAction =
                    ResultAction.CloseParent,
                type = ResultType.ERROR,
            )
        } else {
            // No resultAction is passed on this path; only the error type and NO_ACTION_REQUIRED
            // are reported.
            context.dismissModule(
                resultCode = ResultCode.NO_ACTION_REQUIRED,
                type = ResultType.ERROR,
            )
        }
    }
}
