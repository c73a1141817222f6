/*
 * Holds the merchant text color, font type and optional size.
 */
package com.cynorix.main.presentation.activityfeed.adapter

import java.io.Serializable

data class MerchantStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null,
): Serializable
