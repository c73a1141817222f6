/*
 * Payment method that cannot be used, with its reason and whether that reason is custom.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

data class UnsupportedPaymentMethod(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("has_custom_reason") val hasCustomReason: Boolean?,
)
