/*
 * Gson shape of a transfer recipient, in which image is the only nullable key.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import com.google.gson.annotations.SerializedName

/**
 * The on-hold transfer response uses this type for its nullable toUser field.
 */
internal data class TransferDestinataryEntity(
    @SerializedName("formatted_name")
    val formattedName: String,
    @SerializedName("initials")
    val initials: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("legal_id")
    val legalId: String
)
