/*
 * Bank name and logo URL nested in a cached bank contact account.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import com.google.gson.annotations.SerializedName

data class BankLocalEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
)
