package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Representa un feed de recompensa, con la información relacionada con los cashbacks.
 */
data class FeedInfoCashbackItem(
    val header: String,
    val icon: FeedInformationAvatar,
    val title: String,
    val amount: MethodAmount? = null,
    val dateTime: String,
) : FeedDetailsScreen
