/*
 * Wraps finishing an activity with a fixed result as a no-argument function, so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package ar.com.velnorex.modo.sdks.vatauth.navigation

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

class FinishWithResultAction(
    private val activity: BaseActivity,
    private val resultData: ResultData
) : () -> Unit {
    override fun invoke() {
        activity.finishWithResult(resultData)
    }
}
