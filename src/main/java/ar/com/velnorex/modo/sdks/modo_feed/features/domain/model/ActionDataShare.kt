/*
 * Payload with a voucher URL and an optional GIF URL, read from the keys voucher_url and gif_url.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import com.google.gson.annotations.SerializedName

data class ActionDataShare(
    @SerializedName("voucher_url")
    val voucherUrl: String,
    @SerializedName("gif_url")
    val gifUrl: String? = null) : ActionTransform
