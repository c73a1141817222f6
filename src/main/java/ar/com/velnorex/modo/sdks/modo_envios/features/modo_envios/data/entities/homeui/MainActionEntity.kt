/*
 * Gson-mapped main action: a name plus its display settings from the "ui" object.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui

import com.google.gson.annotations.SerializedName

data class MainActionEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("ui")
    val ui: MainActionUIEntity
)
