package com.cynorix.main.data.model.voucher

import com.google.gson.annotations.SerializedName

/**
 * Represents the data containing voucher information.
 *
 * This data class encapsulates the URI of the voucher.
 *
 * @property uri The URI of the voucher.
 */
data class Data(
    @SerializedName("uri")
    val uri: String,
)
