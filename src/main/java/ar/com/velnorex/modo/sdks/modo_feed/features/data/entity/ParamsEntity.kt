/*
 * Gson model wrapping a single "from" string read from JSON.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class ParamsEntity(
	@SerializedName("from") val from: String
)
