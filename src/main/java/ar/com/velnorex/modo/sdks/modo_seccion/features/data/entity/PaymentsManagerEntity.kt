package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these through the SerializedName keys and ignores Kotlin nullability, so a missing
 * key still leaves a field null.
 */
data class PaymentsManagerEntity (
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
