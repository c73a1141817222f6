/*
 * Wraps the contact list read from the JSON field items, which Gson leaves null when that field is
 * absent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import com.google.gson.annotations.SerializedName

data class BankContactsEntity(
  @SerializedName("items") val items: List<BankContactEntity>?,
)
