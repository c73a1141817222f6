package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

/**
 * Object that represents our Double Method screen layout
 */
data class DoubleMethod(
    val headerTitle: String? = null,
    val firstAccount: DoubleMethodAccount,
    val secondAccount: DoubleMethodAccount,
    val texts: List<String>
) : FeedDetailsScreen
