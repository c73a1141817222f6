package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Data class that represents a contact.
 *
 * @property id Contact's id.
 * @property userFormattedName Contact's user-formatted name.
 * @property userInitials Contact's user initials.
 * @property deviceFormattedName Contact's device name.
 * @property deviceInitials Contact's device initials.
 * @property image URL for the contact photo.
 * @property phoneNumber Contact's phone number.
 * @property account Account associated to the contact.
 */
data class ContactEntity(
  @SerializedName("id") val id: String? = StringDecoder.decode("GTHR"),
  @SerializedName("user_formatted_name") val userFormattedName: String? = null,
  @SerializedName("user_initials") val userInitials: String? = null,
  @SerializedName("device_formatted_name") val deviceFormattedName: String? = null,
  @SerializedName("device_initials") val deviceInitials: String? = null,
  @SerializedName("image") val image: String? = null,
  @SerializedName("phone_number") val phoneNumber: String = StringDecoder.decode("GTHR"),
  @SerializedName("is_onboarded") val isOnboarded: Boolean = false,
  @SerializedName("has_linked_accounts") val hasLinkedAccounts: Boolean = false,
  @SerializedName("account") val account: ContactAccountInfoEntity? = null,
)
