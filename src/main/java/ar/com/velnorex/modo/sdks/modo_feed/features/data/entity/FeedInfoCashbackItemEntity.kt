/*
 * Holds one cashback detail block: header, title and date-time strings, an icon entity, and an
 * amount that is nullable and defaults to null.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedInfoCashbackItemEntity(
    @SerializedName("header") val header: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: FeedInformationAvatarEntity,
    @SerializedName("amount") val amount: MethodAmountEntity? = null,
    @SerializedName("date_time") val dateTime: String
)
