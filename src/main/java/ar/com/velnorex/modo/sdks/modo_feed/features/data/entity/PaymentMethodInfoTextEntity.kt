/*
 * Gson model of one text paired with its color string.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class PaymentMethodInfoTextEntity(
	@SerializedName("text") val text: String,
	@SerializedName("text_color") val textColor: String
)
