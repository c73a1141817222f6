/*
 * Local Gson-mapped form of a contact, carrying names, initials, image, phone number, onboarding
 * and linked-account flags, and optional account bank info.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Only phoneNumber, isOnboarded and hasLinkedAccounts have no defaults; deviceFormattedName can
 * never be null and falls back to a decoded default, while the other fields default to null.
 */
data class ContactLocalEntity constructor(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("userFormattedName")
    val userFormattedName: String? = null,

    @SerializedName("userInitials")
    val userInitials: String? = null,

    @SerializedName("deviceFormattedName")
    val deviceFormattedName: String = StringDecoder.decode("GT2T"),

    @SerializedName("deviceInitials")
    val deviceInitials: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("isOnboarded")
    val isOnboarded: Boolean,

    @SerializedName("hasLinkedAccounts")
    val hasLinkedAccounts: Boolean,

    @SerializedName("account")
    val account: ContactAccountInfoLocalEntity? = null

)
