/*
 * Serializable status text style: normal and rejected colours, font, optional size.
 */
package com.cynorix.main.presentation.activityfeed.adapter

import java.io.Serializable

data class StatusStyle(
    val fontColor: Int,
    val fontColorRejected: Int,
    val fontType: String,
    val fontSize: Float? = null
) : Serializable
