/*
 * Gson-bound text of a feed row: title, date and time, each kept as a raw string.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import com.google.gson.annotations.SerializedName

data class TextDataEntity(
    @SerializedName("title") val title: String,
    @SerializedName("date") val date: String,
    @SerializedName("time") val time: String
)
