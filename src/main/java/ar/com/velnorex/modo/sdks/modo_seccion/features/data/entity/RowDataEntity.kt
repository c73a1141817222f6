package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Uses the same JSON keys as the other cell entities, minus accessibility_label.
 */
data class RowDataEntity(
    // Es el nombre del icono a mostrar en la celda
    @SerializedName("icon_name")
    val iconName: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("action")
    val action: ActionEntity

)
