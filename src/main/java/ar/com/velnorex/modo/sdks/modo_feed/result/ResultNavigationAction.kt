/*
 * Wraps one result's navigation step as a suspendable call that sends the data through the shared
 * handler, using the activity and its result launcher.
 */
package ar.com.velnorex.modo.sdks.modo_feed.result

import ar.com.velnorex.modo.sdks.core.router.extensions.handleNavigationAction
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

internal class ResultNavigationAction(private val data: ResultData, private val activity: FeedMODOActivity) {

    suspend operator fun invoke() {
        handleNavigationAction(data, activity, activity.resultLauncher)
    }
}
