/*
 * Wraps a list response from the service: Gson fills items from "items" and any service error from
 * "error", and either stays null when its key is absent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error.ServiceErrorEntity
import com.google.gson.annotations.SerializedName

data class ItemsEntity<T : Any>(
    @SerializedName("items") val items: List<T>? = null,
    @SerializedName("error") val serviceError: ServiceErrorEntity? = null
)
