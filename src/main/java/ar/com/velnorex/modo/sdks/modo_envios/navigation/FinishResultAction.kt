/*
 * Packages "finish the activity with this result" as a no-argument function that can be passed
 * around and invoked later.
 */
package ar.com.velnorex.modo.sdks.modo_envios.navigation

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

internal class FinishResultAction(
    private val activity: BaseActivity,
    private val resultData: ResultData
) : () -> Unit {
    override fun invoke() = activity.finishWithResult(resultData)
}
