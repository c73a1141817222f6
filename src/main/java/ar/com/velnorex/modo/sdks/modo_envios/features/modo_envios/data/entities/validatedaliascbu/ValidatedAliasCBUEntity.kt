/*
 * Holds the Gson-mapped response with a holder's name, initials, an image_url and a nested account
 * entity. Only imageUrl may be null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.validatedaliascbu

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.AliasCBUAccountEntity

import com.google.gson.annotations.SerializedName

data class ValidatedAliasCBUEntity(
    @SerializedName("name") val name: String,
    @SerializedName("initials") val initials: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("account") val account: AliasCBUAccountEntity
)
