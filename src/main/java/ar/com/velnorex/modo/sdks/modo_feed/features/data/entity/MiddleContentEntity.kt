/*
 * Gson model pairing a "component" string with a "data" payload whose shape is left untyped.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class MiddleContentEntity(
	@SerializedName("component") val component: String,
	@SerializedName("data") val data: Any
)
