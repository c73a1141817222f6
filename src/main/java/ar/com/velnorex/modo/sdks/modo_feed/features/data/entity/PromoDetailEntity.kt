/*
 * Gson model of a promo detail: image URL, header, optional title, percentage and date as plain
 * strings, and its bank entity.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class PromoDetailEntity(
  @SerializedName("image_url") val imageURL: String,
  @SerializedName("header") val header: String,
  @SerializedName("title") val title: String?,
  @SerializedName("percentage") val percentage: String,
  @SerializedName("date") val date: String,
  @SerializedName("bank") val bank: BankEntity
)
