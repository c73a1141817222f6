/*
 * Gson model holding an image URL and text, read from `image_url` and `text`.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class DoubleMethodAccountEntity(
    @SerializedName("image_url") val imageURL: String,
    @SerializedName("text") val text: String
)
