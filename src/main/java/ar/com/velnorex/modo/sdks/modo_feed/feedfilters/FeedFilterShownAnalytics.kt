/*
 * Sends the FEED_FILTER_SHOWED analytics event through AnalyticsHelper, using its parsedName, each
 * time an instance is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString

class FeedFilterShownAnalytics {
    operator fun invoke() {
        AnalyticsHelper.sendEvent(AnalyticsString.FEED_FILTER_SHOWED.parsedName)
    }
}
