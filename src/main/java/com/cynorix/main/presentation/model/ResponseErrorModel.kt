/*
 * Holds the content of an error screen as a Parcelable data class, so it can be passed in a Bundle
 * between Android components.
 */
package com.cynorix.main.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only title, subTitle and retryButton lack defaults; every other field may be omitted.
 */
@Parcelize
data class ResponseErrorModel(
    val title: Int,
    val subTitle: Int?,
    val retryButton: Int,
    val statusIndicator: String? = null,
    var hideMainButton: Boolean? = false,
    val hideSecondaryButton: Boolean? = false,
    val showHeaderView: Boolean? = false,
    val showPaymentInfo: Boolean = false,
    val customError: String? = null,
    val imageIndicatorUrl: String? = null,
    val titleParam: String? = null,
    val subTitleParam: String? = null,
    val imageResource: String? = null,
) : Parcelable
