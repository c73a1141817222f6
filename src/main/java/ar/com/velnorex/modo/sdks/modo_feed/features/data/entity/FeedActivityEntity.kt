/*
 * Carries one batch of feed items plus an optional cursor string, both reassignable.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedActivityEntity(
	
	@SerializedName("items") var items: List<FeedEntity>,
	@SerializedName("cursor") var cursor: String? = null

)
