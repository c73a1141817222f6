/*
 * Holds promotion detail strings and a Bank, with only title nullable, as a FeedDetailsScreen.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

data class PromoDetail(
     val header: String,
     val imageURL: String,
     val title: String?,
     val percentage: String,
     val date: String,
     val bank: Bank
): FeedDetailsScreen
