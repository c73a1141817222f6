package ar.com.velnorex.modo.sdks.design_system.components.feedrow

/**
 * Data class for feed row data
 * @param amountData AmountDataDataClass, amount data
 * @param avatar FeedRowAvatarTypeDataClass, feed row avatar
 * @param eventTime String, event time
 * @param id String, feed row id
 * @param reaction Reaction?, feed row reaction
 * @param subtitle String, feed row subtitle
 * @param subtitleColor String, feed row subtitle color
 * @param tag FeedRowTagDataClass?, feed row tag
 * @param title String, feed row title
 * @param titleColor String, feed row title color,
 * @param userId String?, feed row userId
 */
data class FeedRowDataClass(
    val amountData: AmountDataDataClass,
    val avatar: FeedRowAvatarTypeDataClass,
    val eventTime: String,
    val id: String,
    val userId: String? = null,
    val reaction: Reaction? = null,
    val subtitle: String,
    val subtitleColor: String,
    val tag: FeedRowTagDataClass? = null,
    val title: String,
    val titleColor: String,
)
