/*
 * Gson request body pairing a transfer id with a boolean reaction flag, sent under snake_case
 * keys.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home

import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("transfer_id") val transferId: String,
    @SerializedName("reaction") val reaction: Boolean
)
