/*
 * Holds the contacts that Gson reads from an `items` array in the response.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import com.google.gson.annotations.SerializedName

data class ContactsEntity(
    @SerializedName("items")
    val items: List<ContactEntity>
)
