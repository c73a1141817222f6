/*
 * Groups the merchant and method details of a cashback item, both of the same item type, plus a
 * nullable promo detail.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

data class FeedInfoCashbackEntity(
    @SerializedName("merchant_info") val merchantInfo: FeedInfoCashbackItemEntity,
    @SerializedName("promo_detail") val promoDetail: PromoDetailEntity? = null,
    @SerializedName("method_info") val methodInfo: FeedInfoCashbackItemEntity
)
