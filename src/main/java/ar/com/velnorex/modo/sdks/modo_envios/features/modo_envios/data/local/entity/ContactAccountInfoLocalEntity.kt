/*
 * Local Gson-mapped record holding the bank details attached to a contact's account.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import com.google.gson.annotations.SerializedName

data class ContactAccountInfoLocalEntity constructor(
    @SerializedName("bank") val bank: BankLocalEntity
)
