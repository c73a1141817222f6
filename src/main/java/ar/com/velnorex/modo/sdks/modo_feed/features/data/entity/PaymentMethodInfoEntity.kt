/*
 * Gson model of a payment method: an image URL, bold and regular lists of colored texts, and an
 * optional header title and trailing image URL.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class PaymentMethodInfoEntity(
	@SerializedName("header_title") val headerTitle: String? = null,
	@SerializedName("image_url") val imageURL: String,
	@SerializedName("bold_texts") val boldTexts: List<PaymentMethodInfoTextEntity>,
	@SerializedName("regular_texts") val regularTexts: List<PaymentMethodInfoTextEntity>,
	@SerializedName("trailing_image_url") val trailingImageUrl: String? = null,
)
