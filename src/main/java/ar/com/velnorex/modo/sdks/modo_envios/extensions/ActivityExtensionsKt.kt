/*
 * Builds a deferred finishing action for the activity, choosing the kind of result from the given
 * type.
 */
package ar.com.velnorex.modo.sdks.modo_envios.extensions

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_envios.navigation.FinishResultAction

fun BaseActivity.dismissModule(
    data: Map<String, Any?> = mapOf(),
    type: ResultType
): () -> Unit {
    // Only USER_CANCEL yields a result that needs no action. Every other type, for example any
    // error type, asks the caller to close its parent with CloseParent.
    val result = when (type) {
        ResultType.USER_CANCEL -> ResultData.noActionRequired(data, type)
        else -> ResultData.actionRequired(ResultAction.CloseParent, data, type)
    }
    // The result is wrapped in a FinishResultAction and returned as a () -> Unit for the caller to
    // run.
    return FinishResultAction(this, result)
}
