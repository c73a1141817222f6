/*
 * Gson model for a bank label: display text and an image URL.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class BankEntity(
    @SerializedName("text") val text: String,
    @SerializedName("image_url") val imageURL: String
)
