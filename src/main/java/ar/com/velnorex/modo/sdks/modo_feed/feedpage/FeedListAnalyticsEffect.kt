/*
 * Suspending effect that reports the feed list being shown through the shared analytics helper.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpage

import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString

/**
 * Sends feed list analytics event.
 */
suspend fun FeedListAnalyticsEffect(
    withFilters: Boolean,
) {
    // The flag goes out as the withFilters entry, so the event tells a filtered listing from an
    // unfiltered one.
    AnalyticsHelper.sendEvent(
        AnalyticsString.FEED_LIST_SHOWED.parsedName,
        mapOf("withFilters" to withFilters),
    )
}
