/*
 * Bundles a trigger's accessibility label, icon name and text with its action; all four are
 * declared non-nullable.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TriggerEntity(
    @SerializedName("accessibility_label") val accessibilityLabel: String,
    @SerializedName("icon_name") val iconName: String,
    @SerializedName("text") val text: String,
    @SerializedName("action") val action: ActionEntity
)
