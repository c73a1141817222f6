/*
 * Groups the navbar and filters configuration objects read from JSON; neither field is nullable.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedConfigEntity(
	@SerializedName("navbar") val navbar: NavbarEntity,
	@SerializedName("filters") val filters: ConfigEntity
)
