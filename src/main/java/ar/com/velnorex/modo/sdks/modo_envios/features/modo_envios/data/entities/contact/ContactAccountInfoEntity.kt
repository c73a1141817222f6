package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import com.google.gson.annotations.SerializedName

/**
 * Data class that represents the account information of a contact.
 *
 * @property bank Bank information of the [ContactEntity].
 */
data class ContactAccountInfoEntity(
  @SerializedName("bank") val bank: BankEntity,
)
