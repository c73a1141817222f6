/*
 * Bank account of a bank contact, stored inside BankContactLocalEntity, with Gson names that match
 * the fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import com.google.gson.annotations.SerializedName

data class BankContactAccountLocalEntity(
    @SerializedName("bank")
    val bank: BankLocalEntity,
    @SerializedName("cbu")
    val cbu: String,
)
