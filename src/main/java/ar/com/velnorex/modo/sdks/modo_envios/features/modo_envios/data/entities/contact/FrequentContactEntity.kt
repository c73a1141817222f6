/*
 * Holds a frequent contact as Gson reads it from JSON. Every field except `image` is declared
 * non-null, and `legal_id` maps to `legalId`.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import com.google.gson.annotations.SerializedName

data class FrequentContactEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("formatted_name")
    val formattedName: String,
    @SerializedName("initials")
    val initials: String,
    @SerializedName("legal_id")
    val legalId: String,
    @SerializedName("image")
    val image: String?
)
