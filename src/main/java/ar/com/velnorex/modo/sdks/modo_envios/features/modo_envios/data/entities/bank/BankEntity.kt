/*
 * Carries a bank's name and image URL, bound by Gson to the JSON fields name and image_url.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank

import com.google.gson.annotations.SerializedName

data class BankEntity(
  @SerializedName("name") val name: String,
  @SerializedName("image_url") val imageUrl: String,
)
