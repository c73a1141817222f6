/*
 * Describes one welcome feed item read from JSON. Gson's SerializedName binds each snake_case key
 * to a Kotlin property.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only eventTime is nullable and defaults to null. Every other field is declared non-null.
 */
internal data class WelcomeFeedEntity(
    @SerializedName("user_avatar") val userAvatar: UserAvatarEntity,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("title_color") val titleColor: String,
    @SerializedName("subtitle_color") val subtitleColor: String,
    @SerializedName("event_time") val eventTime: String? = null
)
