/*
 * Right-side header element, pairing a required text with the action it triggers.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class HeaderRightEntity (
    @SerializedName("text") val text: String,
    @SerializedName("action") val action: ActionEntity
)
