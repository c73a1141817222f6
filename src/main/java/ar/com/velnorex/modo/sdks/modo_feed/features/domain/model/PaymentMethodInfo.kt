/*
 * Pairs a required image URL and two styled text lists with an optional header and trailing image,
 * as a FeedDetailsScreen.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class PaymentMethodInfo(
    val headerTitle: String? = null,
    val imageURL : String,
    val boldTexts : List<PaymentMethodInfoText>,
    val regularTexts : List<PaymentMethodInfoText>,
    val trailingImageUrl: String? = null,
): FeedDetailsScreen
