/*
 * Gson model of text, to and from strings, all reassignable after parsing.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class PresetEntity (
	@SerializedName("text") var text: String,
	@SerializedName("to") var to: String,
	@SerializedName("from") var from: String
)
