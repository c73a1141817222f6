/*
 * Models a double-method payload read through Gson: an optional header title, two account entries
 * keyed first and second, and text lines.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class DoubleMethodEntity(
	@SerializedName("header_title") val headerTitle: String? = null,
	@SerializedName("first_account") val firstAccount: DoubleMethodAccountEntity,
	@SerializedName("second_account") val secondAccount: DoubleMethodAccountEntity,
	@SerializedName("texts") val texts: List<String>,
)
