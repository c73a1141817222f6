/*
 * Holds the amount text style, with separate colors for approved entries and for pending or
 * rejected ones.
 */
package com.cynorix.main.presentation.activityfeed.adapter

import java.io.Serializable

data class AmountStyle(
    val fontColorApproved: Int,
    val fontColorPendingRejected: Int,
    val fontType: String,
    val fontSize: Float? = null
): Serializable
