/*
 * Gson target pairing a "type" string with its "text" from JSON.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import com.google.gson.annotations.SerializedName

data class AdditionalTextEntity(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String
)
