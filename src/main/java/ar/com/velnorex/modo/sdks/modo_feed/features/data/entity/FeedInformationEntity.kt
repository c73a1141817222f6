/*
 * Gson model of a feed information block: an avatar, optional title and body text, their color
 * strings and an optional tappable text, each bound to its snake_case JSON key.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Payloads should carry avatar and both color keys, which are declared non-null.
 */
data class FeedInformationEntity(

    @SerializedName("avatar")
    val avatar: FeedInformationAvatarEntity,

    @SerializedName("title")
    val title: String?,

    @SerializedName("text_content")
    val textContent: String?,

    @SerializedName("title_color")
    val titleColor: String,

    @SerializedName("text_content_color")
    val textContentColor: String,

    @SerializedName("tappable_text")
    val tappableText: TappableTextEntity?

)
