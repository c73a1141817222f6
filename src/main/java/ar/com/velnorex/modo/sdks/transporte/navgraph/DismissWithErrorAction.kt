/*
 * Wraps module dismissal as a callable object: invoking it closes the module through dismissModule
 * with the stored Context, an ERROR result type and a NO_ACTION_REQUIRED result code.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import android.content.Context
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.transporte.navigation.dismissModule

class DismissWithErrorAction(
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        dismissModule(
            context = context,
            resultCode = ResultCode.NO_ACTION_REQUIRED,
            resultType = ResultType.ERROR,
        )
    }
}
