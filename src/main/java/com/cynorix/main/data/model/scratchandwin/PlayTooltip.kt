/*
 * Holds the text, colours and icon URI for a play tooltip. Gson fills it from JSON, mapping each
 * snake_case key such as bg_color to the camelCase property named in its SerializedName.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

data class PlayTooltip(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("bg_color") val bgColor: String,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("icon_uri") val iconURI: String
)
