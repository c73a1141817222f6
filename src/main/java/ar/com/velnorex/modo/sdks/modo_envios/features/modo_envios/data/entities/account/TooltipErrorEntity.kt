/*
 * Carries a tooltip error's type and text as plain strings from JSON.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import com.google.gson.annotations.SerializedName

internal data class TooltipErrorEntity(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String
)
