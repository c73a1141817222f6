/*
 * Holds one tag read from JSON by Gson: its type, label text, and background and text colors as
 * raw strings.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TagEntity(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String,
    @SerializedName("background_color") val backgroundColor: String,
    @SerializedName("text_color") val textColor: String
)
