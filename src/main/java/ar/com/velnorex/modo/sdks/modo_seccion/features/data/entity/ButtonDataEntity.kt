/*
 * Gson model of a button: an icon name and the action it triggers.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

internal data class ButtonDataEntity(
    @SerializedName("icon_name") val iconName: String,
    @SerializedName("action") val action: ActionEntity
)
