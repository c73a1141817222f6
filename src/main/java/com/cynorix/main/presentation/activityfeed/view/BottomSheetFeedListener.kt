/*
 * Callbacks the feed detail sheet sends on dismissal and on a refund-row tap.
 */
package com.cynorix.main.presentation.activityfeed.view

import com.cynorix.main.data.model.activityfeed.ActivityItem

interface BottomSheetFeedListener {
    fun onBottomSheetClose()
    fun onCancellationClick(activityItem: ActivityItem)
}
