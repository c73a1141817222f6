/*
 * Maps a tooltip's content text, subtitle, container background colour and SVG icon URI from
 * snake_case JSON keys, and can go through Java object serialization because it implements
 * Serializable.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ToolTipResponse(
    @SerializedName("content_text") val contentText: String,
    @SerializedName("subtitle_text") val subtitleText: String,
    @SerializedName("container_bg_color") val containerBgColor: String,
    @SerializedName("icon_svg_uri") val iconSvgUri: String
): Serializable
