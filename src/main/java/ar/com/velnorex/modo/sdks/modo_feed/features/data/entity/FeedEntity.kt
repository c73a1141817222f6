/*
 * Holds one feed item parsed from JSON by Gson, with each property bound by @SerializedName to its
 * snake_case key. The amount and avatar properties hold nested entity objects rather than strings.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The tag, reaction and action properties are nullable and default to null, while every other
 * property is declared non-null.
 */
data class FeedEntity(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("entity_id") val entityId: String,
    @SerializedName("event_time") val eventTime: String,
    @SerializedName("amount") val amount: AmountEntity,
    @SerializedName("user_id") val userID: String,
    @SerializedName("avatar") val avatar: AvatarEntity,
    @SerializedName("title") val title: String,
    @SerializedName("title_color") val titleColor: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("subtitle_color") val subtitleColor: String,
    @SerializedName("tag") val tag: TagEntity? = null,
    @SerializedName("reaction") val reaction: ReactionEntity? = null,
    @SerializedName("action") val action: ActionEntity? = null
)
