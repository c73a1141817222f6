/*
 * Models one saved bank contact as Gson parses it: an id, a formatted name, initials and a
 * nickname that are all required, an image that may be null, and a required account entity that
 * the mapping functions convert along with the contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.BankContactAccountEntity
import com.google.gson.annotations.SerializedName

data class BankContactEntity(
  @SerializedName("id") val id: String,
  @SerializedName("user_formatted_name") val userFormattedName: String,
  @SerializedName("user_initials") val userInitials: String,
  @SerializedName("nickname") val nickname: String,
  @SerializedName("image") val image: String?,
  @SerializedName("account") val account: BankContactAccountEntity,
)
