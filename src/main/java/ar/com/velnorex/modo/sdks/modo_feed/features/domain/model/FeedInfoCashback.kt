package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Object that represents the "Info Cashback" screen of the module
 * @param methodInfo Object with the information of the cashback of a method
 * @param merchantInfo Object with the information of the merchant
 */
data class FeedInfoCashback (
    val promoDetail: PromoDetail? = null,
    val methodInfo: FeedInfoCashbackItem,
    val merchantInfo: FeedInfoCashbackItem
) : FeedDetailsScreen
