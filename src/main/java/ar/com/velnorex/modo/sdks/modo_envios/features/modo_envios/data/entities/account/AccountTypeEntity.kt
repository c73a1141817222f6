/*
 * Gson target for an account type's "name" and "label" JSON fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import com.google.gson.annotations.SerializedName

data class AccountTypeEntity(
    @SerializedName("name") val name: String,
    @SerializedName("label") val label: String
)
