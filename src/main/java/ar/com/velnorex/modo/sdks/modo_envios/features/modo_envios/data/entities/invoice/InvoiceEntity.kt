/*
 * Gson JSON shape of an invoice, reading key "image_url" into imageUrl.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.invoice

import com.google.gson.annotations.SerializedName

data class InvoiceEntity(
    @SerializedName("image_url") val imageUrl: String
)
