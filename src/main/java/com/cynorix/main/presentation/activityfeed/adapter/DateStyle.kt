/*
 * Holds the date text color, font type and optional font size.
 */
package com.cynorix.main.presentation.activityfeed.adapter

data class DateStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
