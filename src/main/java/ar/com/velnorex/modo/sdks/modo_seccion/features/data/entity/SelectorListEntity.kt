package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Has the same fields and JSON keys as PaymentsManagerEntity, so both read the same cell payload.
 */
data class SelectorListEntity (
    // Es el texto a mostrar en la celda
    @SerializedName("text")
    val text: String,

    // Es el nombre del icono a mostrar en la celda
    @SerializedName("icon_name")
    val iconName: String,

    // Aqui se configura la accesibilidad del componente
    @SerializedName("accessibility_label")
    val accessibilityLabel: String,

    @SerializedName("action")
    val action: ActionEntity
    )
