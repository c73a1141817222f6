/*
 * Groups the merchant, status, amount and date text styles and the image colors that
 * ActivityItemComponent applies to each activity feed row.
 */
package com.cynorix.main.presentation.activityfeed.adapter

import java.io.Serializable

data class ActivityFeedViewHolderThemeStyle(
    val merchantStyle: MerchantStyle,
    val statusStyle: StatusStyle,
    val amountStyle: AmountStyle,
    val dateStyle: DateStyle,
    val imageColor: Int,
    val imageBackgroundColor: Int
): Serializable
