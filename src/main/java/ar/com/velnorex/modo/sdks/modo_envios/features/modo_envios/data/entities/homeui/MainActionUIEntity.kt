/*
 * Gson-mapped display settings of a main action, read from snake_case JSON keys.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui

import com.google.gson.annotations.SerializedName

data class MainActionUIEntity(
    @SerializedName("cta")
    val cta: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("foreground_color")
    val foregroundColor: String,
    @SerializedName("background_color")
    val backgroundColor: String
)
