/*
 * Maps details JSON into an optional navbar, a list of sections and a non-null fixed-bottom
 * entity.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedDetailsEntity(
	@SerializedName("navbar") val navbar: NavbarEntity? = null,
	@SerializedName("sections") val sections: List<SectionEntity>,
	@SerializedName("fixed_bottom") val fixedBottom: FixedBottomEntity,
)
