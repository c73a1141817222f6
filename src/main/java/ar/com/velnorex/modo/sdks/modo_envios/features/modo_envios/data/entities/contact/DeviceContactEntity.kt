/*
 * Holds one device contact. Gson reads and writes its names as `first_name` and `last_name`, and
 * either name may be null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import com.google.gson.annotations.SerializedName

data class DeviceContactEntity(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("phone_number")
    val phoneNumber: String
)
