/*
 * Models one feed entry as Gson deserializes it, with each property bound to its JSON key through
 * SerializedName.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Id, time, amount, user, avatar, titles and colors are non-null, and eventTime stays a raw
 * string; tag, reaction and action default to null, so an item may lack them.
 */
data class FeedItemEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("event_time")
    val eventTime: String,
    @SerializedName("amount")
    val amountData: AmountDataEntity,
    @SerializedName("user_id")
    val userID: String,
    @SerializedName("avatar")
    val avatar: AvatarEntity,
    @SerializedName("title")
    val title: String,
    @SerializedName("title_color")
    val titleColor: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("subtitle_color")
    val subtitleColor: String,
    @SerializedName("tag")
    val tag: TagEntity? = null,
    @SerializedName("reaction")
    val reaction: ReactionEntity? = null,
    @SerializedName("action")
    val action: ActionEntity? = null,
)
