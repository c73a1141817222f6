/*
 * Gson target for a contact's account, holding the bank from "bank" and the CBU from "cbu", both
 * declared non-nullable.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import com.google.gson.annotations.SerializedName

data class BankContactAccountEntity(
    @SerializedName("bank") val bank: BankEntity,
    @SerializedName("cbu") val cbu: String
)
