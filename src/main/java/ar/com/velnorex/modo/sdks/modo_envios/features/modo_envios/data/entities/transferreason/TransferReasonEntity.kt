/*
 * Gson maps the JSON code and label fields of each reason onto this entity, and both are declared
 * non-null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason

import com.google.gson.annotations.SerializedName

data class TransferReasonEntity(
    @SerializedName("code") val code: String,
    @SerializedName("label") val label: String
)
