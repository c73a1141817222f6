/*
 * Wraps a Context in a no-argument callable that ends the module through dismissModule as a user
 * cancellation with NO_ACTION_REQUIRED, so callers can simply write cancelAction().
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import android.content.Context

import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.transporte.navigation.dismissModule

internal class CancelModuleAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        dismissModule(
            context = context,
            resultCode = ResultCode.NO_ACTION_REQUIRED,
            type = ResultType.USER_CANCEL
        )
    }
}
