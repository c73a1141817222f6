/*
 * Gson model of a navbar, with required middle content and an optional right button.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class NavbarEntity(
	@SerializedName("middle_content") val middleContent: MiddleContentEntity,
	@SerializedName("right_button") val rightButton: RightButtonEntity? = null
)
