/*
 * Wraps the feed items read from the JSON items array.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedItemsListEntity(
    @SerializedName("items")
    val items: List<FeedItemEntity>
)
