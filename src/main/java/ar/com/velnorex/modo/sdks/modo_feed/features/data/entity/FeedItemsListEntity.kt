/*
 * Gson wrapper whose items key holds the list of feed entries.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedItemsListEntity(
    @SerializedName("items")
    val items: List<FeedEntity>
)
