/*
 * Holds the request body that lists device contacts under `items`. It defaults to an empty list.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import com.google.gson.annotations.SerializedName

data class PhonesDestinationsRequestEntity(
    @SerializedName("items")
    val items: List<DeviceContactEntity> = emptyList()
)
