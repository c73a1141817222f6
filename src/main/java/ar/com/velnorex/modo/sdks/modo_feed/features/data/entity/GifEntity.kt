/*
 * Wraps a single GIF url string read from the url key.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class GifEntity(
    @SerializedName("url")
    public val url: String,
)
