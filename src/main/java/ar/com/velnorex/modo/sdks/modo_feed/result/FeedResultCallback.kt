/*
 * Receives results returned to the feed activity, turns them into result data, requests a feed
 * refresh when needed, hands the data to the activity, and logs the outcome.
 */
package ar.com.velnorex.modo.sdks.modo_feed.result

import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.core.router.extensions.getResultData
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

import app.strings.StringDecoder

internal class FeedResultCallback(private val activity: FeedMODOActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultData = getResultData(result)
        Log.d(StringDecoder.decode("GDIu"), resultData?.run {
            // After the refresh request is sent, the stored types are cleared to null, so the next
            // result passes null to this check.
            if (activity.checkIfNeedToRefresh(activity.currentResultTypesToRefresh, this.type)) {
                activity.notifier.send(MessageType.REFRESH_FEED_LIST_REQUEST)
                activity.currentResultTypesToRefresh = null
            }
            activity.handleResultData(this)
            // The run block returns this text as the log message; a null result logs the decoded
            // fallback instead.
            toString()
        } ?: StringDecoder.decode("GDIZ"))
    }
}
