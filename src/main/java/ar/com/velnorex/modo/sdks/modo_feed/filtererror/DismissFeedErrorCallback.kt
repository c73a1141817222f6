/*
 * Closes the feed module after an error: each call tells the hosting activity to dismiss itself
 * with an error result that carries an empty data map and asks for no further action.
 */
package ar.com.velnorex.modo.sdks.modo_feed.filtererror

import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

/**
 * Dismisses the feed due to an error.
 */
class DismissFeedErrorCallback(
    private val activity: FeedMODOActivity,
) : () -> Unit {

    override fun invoke() {
        activity.dismissModule(ResultData.noActionRequired(emptyMap(), ResultType.ERROR))
    }
}
