/*
 * Suspending effect that reports the filter error being shown; unlike the feed list event, it
 * sends no extra parameters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.filtererror

import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString

/**
 * Sends feed filter error analytics event.
 */
suspend fun FilterErrorAnalyticsEffect() {
    AnalyticsHelper.sendEvent(
        AnalyticsString.FEED_FILTER_ERROR_SHOWED.parsedName,
    )
}
